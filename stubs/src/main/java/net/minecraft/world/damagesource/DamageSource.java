// Stand-in for the game's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps no message id, unlike the game's.
 */
public record DamageSource(Entity m_7639_) {
    public static final DamageSource GENERIC = new DamageSource(null);

    public static DamageSource m_19344_(Player player) { return new DamageSource(player); }
    public Entity m_7640_() { return m_7639_; }
}
