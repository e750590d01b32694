// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * In this stub the level itself posts the server tick events around ticking its entities; in the
 * game, the server's own tick loop posts them.
 */
public class ServerLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server) { super(server); }

    @Override
    public boolean m_7967_(Entity entity) {
        if (entity.isRemoved() || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, false))) return false;
        return entities.add(entity);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        entities.stream().filter(entity -> !entity.isRemoved()).toList().forEach(Entity::m_8119_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
