// Stand-in for the mod loader's BiomeLoadingEvent.
package net.minecraftforge.event.world;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event {
    private final Biome.BiomeCategory category;
    /**
     * This builder starts empty, unlike Forge, whose builder already holds the biome's existing
     * spawns.
     */
    private final MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();

    public BiomeLoadingEvent(Biome.BiomeCategory category) { this.category = category; }

    public Biome.BiomeCategory getCategory() { return category; }
    public MobSpawnSettings.Builder getSpawns() { return spawns; }
}
