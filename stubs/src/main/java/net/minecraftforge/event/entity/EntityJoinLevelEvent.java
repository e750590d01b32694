// Stand-in for the mod loader's EntityJoinLevelEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityJoinLevelEvent extends Event {
    private final Entity entity;
    private final boolean loadedFromDisk;

    /**
     * Takes no level here, though Forge's event carries one.
     */
    public EntityJoinLevelEvent(Entity entity, boolean loadedFromDisk) {
        this.entity = entity;
        this.loadedFromDisk = loadedFromDisk;
    }

    public Entity getEntity() { return entity; }
    public boolean loadedFromDisk() { return loadedFromDisk; }
}
