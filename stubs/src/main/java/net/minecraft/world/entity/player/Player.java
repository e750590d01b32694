// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level) { super(EntityType.PLAYER, level); }

    /**
     * Luck is fixed at zero.
     */
    public float m_36336_() { return 0; }
}
