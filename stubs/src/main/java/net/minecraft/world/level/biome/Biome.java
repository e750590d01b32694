// Stand-in for the game's Biome.
package net.minecraft.world.level.biome;

public class Biome {
    public enum BiomeCategory { NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER, MOUNTAIN }
}
