// Stand-in for the game's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Pig> PIG = Builder.m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9f, 0.9f).m_20712_("minecraft:pig");
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC).m_20712_("minecraft:player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(null, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("minecraft:item");

    static {
        PIG.attributes = Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22265_();
        PLAYER.attributes = Mob.m_21552_().m_22265_();
    }

    private final EntityFactory<T> factory;
    public final MobCategory category;
    public float width = 0.6f, height = 1.8f;
    private String id;
    /**
     * Attributes are kept on the type in this stub, while the game keeps them in a separate
     * default-attribute registry that the attribute creation event fills.
     */
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, MobCategory category) {
        this.factory = factory;
        this.category = category;
    }

    public T create(Level level) { return factory.create(this, level); }

    /**
     * The entity is placed at the block's corner coordinates, and no spawn finalisation runs,
     * unlike the game's spawn.
     */
    public T spawn(Level level, BlockPos pos) {
        T entity = create(level);
        entity.m_6034_(pos.x(), pos.y(), pos.z());
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public record Builder<T extends Entity>(EntityType<T> type) {
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(new EntityType<>(factory, category)); }

        public Builder<T> m_20699_(float width, float height) {
            type.width = width;
            type.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            type.id = id;
            return type;
        }
    }
}
