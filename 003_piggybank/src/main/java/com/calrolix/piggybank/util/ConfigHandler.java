/*
 * Builds a Forge config spec holding the piggy bank's drop settings: an experience amount and four
 * emerald counts, a minimum and an additional amount each for running and for death. The nested
 * class defines every value on the shared builder, and the spec is built from it afterwards.
 */
package com.calrolix.piggybank.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigHandler {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Static fields initialise in order, so the values are defined here before build on the next
     * line freezes the spec.
     */
    public static final Items SETTINGS = new Items(BUILDER);

    public static final ForgeConfigSpec spec = BUILDER.build();

    public static class Items {
        public final ForgeConfigSpec.IntValue xp;
        public final ForgeConfigSpec.IntValue minEmeraldDrops;
        public final ForgeConfigSpec.IntValue additionalEmeraldDrops;
        public final ForgeConfigSpec.IntValue minDeathEmeraldDrops;
        public final ForgeConfigSpec.IntValue additionalDeathEmeraldDrops;

        Items(ForgeConfigSpec.Builder builder) {

            builder.push("PiggyBank Drop Settings");

            xp = builder.defineInRange("Experience Points Dropped by the PiggyBank", 100, 0, 999999);
            minEmeraldDrops = builder.defineInRange("Minimal Number of Emeralds Dropped While running", 5, 0, 999999);
            additionalEmeraldDrops = builder.defineInRange("Additional Number of Emeralds Dropped While running", 5, 0, 999999);
            minDeathEmeraldDrops = builder.defineInRange("Minimal Number of Emeralds Dropped on Death", 5, 0, 999999);
            additionalDeathEmeraldDrops = builder.defineInRange("Additional Number of Emeralds Dropped on Death", 5, 0, 999999);

            builder.pop();
        }
    }
}
