// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private float health;
    private Player lastHurtByPlayer;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type);
        health = (float) type.attributes.getValue(Attributes.f_22276_);
    }

    public float getHealth() { return health; }
    public boolean m_6162_() { return false; }
    public RandomSource m_217043_() { return f_19796_; }
    public java.util.Random m_21187_() { return f_19796_; }
    public int m_213860_() { return m_6552_(lastHurtByPlayer); }
    protected int m_6552_(Player player) { return 0; }
    protected SoundEvent m_7515_() { return null; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1; }
    /**
     * Kill uses the generic source here rather than the game's out-of-world damage.
     */
    public void m_6074_() { m_6469_(DamageSource.GENERIC, Float.MAX_VALUE); }

    /**
     * Health drops by the full amount, with no armor or invulnerability handling, and the entity
     * is marked killed at once, skipping the game's death logic.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (isRemoved() || MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) return false;
        if (source.m_7639_() instanceof Player player) lastHurtByPlayer = player;
        health = Math.max(0, health - amount);
        if (health == 0) m_142687_(RemovalReason.KILLED);
        return true;
    }
}
