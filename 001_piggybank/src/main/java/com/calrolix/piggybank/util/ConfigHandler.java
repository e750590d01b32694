/*
 * Declares the mod's common config as one section holding the XP a PiggyBank drops, the percent
 * chance it spawns when an animal can, and the minimum and maximum cooldown in seconds between
 * spawns. Static fields initialise in declaration order, so SETTINGS defines every value on
 * BUILDER before spec is built from it. Moving spec above SETTINGS would build it with no values.
 */
package com.calrolix.piggybank.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigHandler {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final Items SETTINGS = new Items(BUILDER);

    public static final ForgeConfigSpec spec = BUILDER.build();

    public static class Items {
        public final ForgeConfigSpec.IntValue xp;
        public final ForgeConfigSpec.IntValue spawnChance;
        public final ForgeConfigSpec.IntValue spawnMinCD;
        public final ForgeConfigSpec.IntValue spawnMaxCD;

        Items(final ForgeConfigSpec.Builder builder) {
            // push opens the named section and pop closes it, so all four values sit inside that
            // section of the file.
            builder.push("PiggyBank Settings");
            xp = builder.defineInRange("Experience Points Dropped by the PiggyBank", 100, 0, 999999);
            spawnChance = builder.defineInRange("Percent Chance of a PiggyBank spawning when an Animal can spawn", 3, 0, 100);
            // Both cooldowns have a floor of 1, so a zero wait can't be set. The defaults of 600
            // and 1200 seconds give a wait of 10 to 20 minutes.
            spawnMinCD = builder.defineInRange("Minimum time in SECONDS after a PiggyBank spawns that another PiggyBank can spawn", 600, 1, Integer.MAX_VALUE);
            spawnMaxCD = builder.defineInRange("Maximum time in SECONDS after a PiggyBank spawns that another PiggyBank can spawn. MUST BE GREATER THAN THE MINIMUM", 1200, 1, Integer.MAX_VALUE);
            builder.pop();
        }
    }
}
