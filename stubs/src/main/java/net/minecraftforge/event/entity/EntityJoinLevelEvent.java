// Stand-in for the mod loader's EntityJoinLevelEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityJoinLevelEvent extends Event {
    private final Entity entity;

    public EntityJoinLevelEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
