/*
 * JUnit tests run against a simulated server level that is new for each test. The mod is loaded
 * before each test and the static config is reset after it. Tests cover the registry entry and
 * renderer output, the spawn entries added to biomes, the timed drops after a hit and the xp
 * setting.
 */
package com.calrolix.piggybank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.calrolix.piggybank.entities.ModEntityTypes;
import com.calrolix.piggybank.entities.entity.PiggyBankEntity;
import com.calrolix.piggybank.util.ConfigHandler;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PiggyBankTest {

    private final ServerLevel level = new ServerLevel(new MinecraftServer());

    @BeforeEach
    void load() {
        ModLoader.load();
    }

    @AfterEach
    void resetConfig() {
        // SETTINGS is static, so without this reload the values changed by the biome and xp tests
        // would leak into the defaults check.
        ConfigHandler.spec.load(null);
    }

    private PiggyBankEntity piggyBank() {
        return ModEntityTypes.PIGGYBANK.get().spawn(level, new BlockPos(0, 64, 0));
    }

    private long items() {
        return level.entities.stream().filter(ItemEntity.class::isInstance).count();
    }

    @Test
    void startRegistersThePiggyBankItsConfigAndItsRenderer() {
        EntityType<?> type = ForgeRegistries.ENTITIES.get(new ResourceLocation("piggybank:piggybank"));
        assertEquals(ModEntityTypes.PIGGYBANK.get(), type);
        assertEquals(List.of(MobCategory.MONSTER, 0.8f, 0.9f, 0.25), List.of(type.category, type.width, type.height, type.attributes.getValue(Attributes.f_22279_)));
        // Defaults in order are xp 100, spawn weight 5 and a group size of 1 to 1.
        assertEquals(List.of(100, 5, 1, 1), List.of(ConfigHandler.SETTINGS.xp.get(), ConfigHandler.SETTINGS.spawnWeight.get(), ConfigHandler.SETTINGS.spawnMin.get(), ConfigHandler.SETTINGS.spawnMax.get()));
        PiggyBankEntity piggyBank = piggyBank();
        assertEquals(10, piggyBank.getHealth());
        EntityRenderer.Rendered still = EntityRenderers.render(piggyBank);
        assertEquals(List.of(new ResourceLocation("piggybank:geo/piggybank.geo.json"), new ResourceLocation("piggybank:textures/entity/piggybank/piggybank_texture.png"),
                new ResourceLocation("piggybank:animations/piggybank.animation.json")), List.of(still.model(), still.texture(), still.animationFile()));
        assertEquals(List.of("animation.piggybank.idle"), still.animations());
        level.tick();
        piggyBank.m_6034_(2, 64, 0);
        // Idle is expected before any movement; after a tick, m_6034_ moves it from x 0 to x 2 and
        // walk is expected.
        assertEquals(List.of("animation.piggybank.walk"), EntityRenderers.render(piggyBank).animations());
    }

    @Test
    void listedBiomeCategoriesGetTheConfiguredSpawnAndOthersNone() {
        ConfigHandler.SETTINGS.spawnWeight.set(7);
        ConfigHandler.SETTINGS.spawnMin.set(2);
        ConfigHandler.SETTINGS.spawnMax.set(4);
        BiomeLoadingEvent plains = new BiomeLoadingEvent(Biome.BiomeCategory.PLAINS);
        BiomeLoadingEvent ocean = new BiomeLoadingEvent(Biome.BiomeCategory.OCEAN);
        MinecraftForge.EVENT_BUS.post(plains);
        MinecraftForge.EVENT_BUS.post(ocean);
        // Weight 7 and a group of 2 to 4 must come back as exactly one CREATURE entry for PLAINS,
        // even though the type registers as MONSTER; OCEAN gets no entry at all.
        assertEquals(List.of(Map.entry(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntityTypes.PIGGYBANK.get(), 7, 2, 4))), plains.getSpawns().spawns);
        assertEquals(List.of(), ocean.getSpawns().spawns);
    }

    @Test
    void playerHitDropsTenBatchesThenThePiggyBankDies() {
        PiggyBankEntity piggyBank = piggyBank();
        // m_19344_ is built from a Player here, and that is what starts the drops.
        piggyBank.m_6469_(DamageSource.m_19344_(new Player(level)), 1);
        for (int tick = 1; tick <= 101; tick++) {
            level.tick();
            // One batch every 10 ticks from tick 11: tick 10 gives 0, 11 gives 1, 21 gives 2 and
            // 101 gives 10, and removal happens exactly at tick 101.
            assertEquals(tick < 11 ? 0 : (tick - 1) / 10, items(), "tick " + tick);
            assertEquals(tick == 101, piggyBank.isRemoved());
        }
    }

    @Test
    void damageWithoutAPlayerDropsNothing() {
        PiggyBankEntity piggyBank = piggyBank();
        // A generic source has no player behind it, so after 101 ticks there are still no items
        // and the piggy bank is alive.
        piggyBank.m_6469_(DamageSource.GENERIC, 1);
        for (int tick = 0; tick < 101; tick++) level.tick();
        assertEquals(0, items());
        assertFalse(piggyBank.isRemoved());
    }

    @Test
    void xpRewardIsTheXpSetting() {
        ConfigHandler.SETTINGS.xp.set(42);
        // The xp setting of 42 must come straight back from m_213860_.
        assertEquals(42, piggyBank().m_213860_());
    }
}
