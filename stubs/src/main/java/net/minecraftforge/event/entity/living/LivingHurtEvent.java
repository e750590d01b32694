// Stand-in for the mod loader's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * No damage amount is carried, so a handler can't read or change it.
 */
public class LivingHurtEvent extends Event {
    private final LivingEntity entity;
    private final DamageSource source;

    public LivingHurtEvent(LivingEntity entity, DamageSource source) {
        this.entity = entity;
        this.source = source;
    }

    public LivingEntity getEntity() { return entity; }
    public LivingEntity getEntityLiving() { return entity; }
    public DamageSource getSource() { return source; }
}
