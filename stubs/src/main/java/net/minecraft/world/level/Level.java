// Stand-in for the game's Level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
    /**
     * The client side is inferred here from a missing server.
     */
    public final boolean f_46443_;
    private final MinecraftServer server;
    private final GameRules gameRules = new GameRules();

    protected Level(MinecraftServer server) {
        this.server = server;
        this.f_46443_ = server == null;
    }

    public MinecraftServer m_7654_() { return server; }
    public MinecraftServer m_142572_() { return server; }
    public GameRules m_46469_() { return gameRules; }
    /**
     * Sounds are dropped in this stub.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public abstract boolean m_7967_(Entity entity);
}
