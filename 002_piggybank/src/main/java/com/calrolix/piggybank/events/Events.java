/*
 * Ties the piggy bank into Forge events: a hurt listener and a biome-loading listener. When a
 * player causes damage to a piggy bank, the hurt handler sets its panic flag and records that
 * player, which starts the loot-dropping countdown in the entity's tick. During biome loading,
 * biomes in the listed categories get a creature spawn entry for the piggy bank whose weight and
 * group size are read from the config.
 */
package com.calrolix.piggybank.events;

import com.calrolix.piggybank.entities.ModEntityTypes;
import com.calrolix.piggybank.entities.entity.PiggyBankEntity;
import com.calrolix.piggybank.util.ConfigHandler;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "piggybank")
public class Events {
    /**
     * Any biome whose category is missing from this list gets no piggy bank spawn entry.
     */
    private static final List<Biome.BiomeCategory> SPAWNABLE_BIOMES =
            List.of(
                    Biome.BiomeCategory.FOREST,
                    Biome.BiomeCategory.JUNGLE,
                    Biome.BiomeCategory.PLAINS,
                    Biome.BiomeCategory.SWAMP,
                    Biome.BiomeCategory.DESERT,
                    Biome.BiomeCategory.EXTREME_HILLS,
                    Biome.BiomeCategory.MESA,
                    Biome.BiomeCategory.MUSHROOM,
                    Biome.BiomeCategory.MOUNTAIN,
                    Biome.BiomeCategory.SAVANNA,
                    Biome.BiomeCategory.TAIGA,
                    Biome.BiomeCategory.ICY,
                    Biome.BiomeCategory.NETHER,
                    Biome.BiomeCategory.THEEND
            );

    @SubscribeEvent
    public static void livingHurt(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        // Panic is only set when the level's f_46443_ flag is false; the entity's loot code casts
        // its level to ServerLevel, so it depends on this guard.
        if (!livingEntity.f_19853_.f_46443_) {
            if (livingEntity instanceof PiggyBankEntity piggybank) {
                // Only damage whose m_7639_ entity is a Player counts, so hits with no such entity
                // or from other mobs do nothing. Each later player hit sets the flag again and
                // replaces the recorded player, but the drop countdown carries on.
                if (event.getSource().m_7639_() instanceof Player player) {
                    piggybank.setPanic();
                    piggybank.setAttackingPlayer(player);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void spawnPig(BiomeLoadingEvent event) {
        if (SPAWNABLE_BIOMES.contains(event.getCategory())) {
            // The config values are read each time a biome loads, so changes only affect biomes
            // loaded after them.
            event.getSpawns().m_48376_(MobCategory.CREATURE,
                            new MobSpawnSettings.SpawnerData(
                                    ModEntityTypes.PIGGYBANK.get(),
                                    ConfigHandler.SETTINGS.spawnWeight.get(),
                                    ConfigHandler.SETTINGS.spawnMin.get(),
                                    ConfigHandler.SETTINGS.spawnMax.get()));
        }
    }
}
