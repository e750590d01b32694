// Stand-in for the mod loader's ForgeSpawnEggItem.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    public final Supplier<? extends EntityType<? extends Mob>> type;
    public final int backgroundColor, highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /**
     * Spawns at the player's block position, whereas the game's egg spawns where it is used.
     */
    public Entity use(Player player) { return type.get().spawn(player.f_19853_, player.m_20183_()); }
}
