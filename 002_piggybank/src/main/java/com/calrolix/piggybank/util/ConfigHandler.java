/*
 * Declares the mod's common config as one section holding the XP a PiggyBank drops, its spawn
 * weight, and the smallest and largest group size. Static fields initialise in order, so SETTINGS
 * defines its values on BUILDER before spec is built from them.
 */
package com.calrolix.piggybank.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigHandler {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final Items SETTINGS = new Items(BUILDER);

    public static final ForgeConfigSpec spec = BUILDER.build();

    public static class Items {
        public final ForgeConfigSpec.IntValue xp;

        public final ForgeConfigSpec.IntValue spawnWeight;
        public final ForgeConfigSpec.IntValue spawnMin;
        public final ForgeConfigSpec.IntValue spawnMax;

        Items(ForgeConfigSpec.Builder builder) {
            builder.push("PiggyBank Drop Settings");
            this.xp = builder.defineInRange("Experience Points Dropped by the PiggyBank", 100, 0, 999999);

            // Each of these must lie in 1 to 300. The defaults give groups of exactly one pig (min
            // 1, max 1) at weight 5.
            this.spawnWeight = builder.defineInRange("Spawn Weight", 5, 1, 300);
            this.spawnMin = builder.defineInRange("Min Pigs to Spawn in Group", 1, 1, 300);
            this.spawnMax = builder.defineInRange("Max Pigs to Spawn in Group", 1, 1, 300);
            builder.pop();
        }
    }
}
