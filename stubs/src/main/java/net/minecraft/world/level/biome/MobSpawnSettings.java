// Stand-in for the game's MobSpawnSettings.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    /**
     * Keeps any type; the game swaps in the pig for MISC types.
     */
    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
    }

    public static class Builder {
        public final List<Map.Entry<MobCategory, SpawnerData>> spawns = new ArrayList<>();

        public Builder m_48376_(MobCategory category, SpawnerData data) {
            spawns.add(Map.entry(category, data));
            return this;
        }
    }
}
