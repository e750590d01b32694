// Stand-in for the mod loader's LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries only the entity, not the drops, source or looting level.
 */
public class LivingDropsEvent extends Event {
    private final LivingEntity entity;

    public LivingDropsEvent(LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntity() { return entity; }
}
