// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.Collection;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    public final Level f_19853_;
    protected final RandomSource f_19796_ = new RandomSource();
    private final EntityType<?> type;
    private double x, y, z, xo = Double.NaN, yo, zo;
    private RemovalReason removalReason;
    private Collection<ItemEntity> capturedDrops;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> getType() { return type; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20208_(double scale) { return x + (2 * f_19796_.nextDouble() - 1) * scale * type.width; }
    public double m_20262_(double scale) { return z + (2 * f_19796_.nextDouble() - 1) * scale * type.width; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos m_142538_() { return m_20183_(); }
    public boolean hasMoved() { return !Double.isNaN(xo) && (x != xo || y != yo || z != zo); }
    public void m_142687_(RemovalReason reason) { removalReason = reason; }
    public RemovalReason getRemovalReason() { return removalReason; }
    public boolean isRemoved() { return removalReason != null; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Ticking here only records the previous position, while the game's tick also runs movement
     * and AI.
     */
    public void m_8119_() {
        xo = x;
        yo = y;
        zo = z;
    }

    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> drops) {
        Collection<ItemEntity> captured = capturedDrops;
        capturedDrops = drops;
        return captured;
    }

    /**
     * Unlike the game, there is no check for an empty stack or a client-side level, so an item
     * entity is always made.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(f_19853_, x, y, z, stack);
        if (capturedDrops != null) capturedDrops.add(item);
        else f_19853_.m_7967_(item);
        return item;
    }
}
