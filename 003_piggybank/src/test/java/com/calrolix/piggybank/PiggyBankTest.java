/*
 * JUnit tests run against a simulated server level that is new for each test and holds one player.
 * The mod is loaded before each test and the static config is reset after it. Tests cover the
 * registered type, spawn egg and renderer, the emerald drops after a hit, and the xp setting. They
 * also drive EmeraldRushGoal directly.
 */
package com.calrolix.piggybank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.piggybank.entities.ModEntityTypes;
import com.calrolix.piggybank.entities.entity.PiggyBankEntity;
import com.calrolix.piggybank.entities.goals.EmeraldRushGoal;
import com.calrolix.piggybank.util.ConfigHandler;

import java.util.List;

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
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PiggyBankTest {

    private final ServerLevel level = new ServerLevel(new MinecraftServer());
    private final Player player = new Player(level);

    @BeforeEach
    void load() {
        ModLoader.load();
    }

    @AfterEach
    void resetConfig() {
        // SETTINGS is static, so this reload keeps values set by emeraldRun or the xp test out of
        // the defaults check.
        ConfigHandler.spec.load(null);
    }

    private PiggyBankEntity piggyBank() {
        return ModEntityTypes.PIGGYBANK.get().spawn(level, new BlockPos(0, 64, 0));
    }

    private long items() {
        return level.entities.stream().filter(ItemEntity.class::isInstance).count();
    }

    /**
     * With both additional counts at 0 the drops are exact: min emeralds come one at a time during
     * the run, and then death emeralds come all at once.
     */
    private void emeraldRun(int min, int death) {
        ConfigHandler.SETTINGS.minEmeraldDrops.set(min);
        ConfigHandler.SETTINGS.additionalEmeraldDrops.set(0);
        ConfigHandler.SETTINGS.minDeathEmeraldDrops.set(death);
        ConfigHandler.SETTINGS.additionalDeathEmeraldDrops.set(0);
    }

    @Test
    void startRegistersThePiggyBankItsEggItsConfigAndItsRenderer() {
        EntityType<?> type = ForgeRegistries.ENTITIES.get(new ResourceLocation("piggybank:piggybank"));
        assertEquals(ModEntityTypes.PIGGYBANK.get(), type);
        assertEquals(List.of(MobCategory.MONSTER, 0.8f, 0.9f, 0.25), List.of(type.category, type.width, type.height, type.attributes.getValue(Attributes.f_22279_)));
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.get(new ResourceLocation("piggybank:piggybank_spawn_egg"));
        // The egg must point at the registered type with colours 0xf1c5cf and 0xf5557b in tab
        // f_40753_.
        assertEquals(List.of(type, 0xf1c5cf, 0xf5557b, CreativeModeTab.f_40753_), List.of(egg.type.get(), egg.backgroundColor, egg.highlightColor, egg.tab));
        // Defaults are xp 100 and 5 for each of the four emerald counts.
        assertEquals(List.of(100, 5, 5, 5, 5), List.of(ConfigHandler.SETTINGS.xp.get(), ConfigHandler.SETTINGS.minEmeraldDrops.get(), ConfigHandler.SETTINGS.additionalEmeraldDrops.get(),
                ConfigHandler.SETTINGS.minDeathEmeraldDrops.get(), ConfigHandler.SETTINGS.additionalDeathEmeraldDrops.get()));
        PiggyBankEntity piggyBank = piggyBank();
        assertEquals(10, piggyBank.getHealth());
        EntityRenderer.Rendered still = EntityRenderers.render(piggyBank);
        assertEquals(List.of(new ResourceLocation("piggybank:geo/piggybank.geo.json"), new ResourceLocation("piggybank:textures/entity/piggybank/piggybank_texture.png"),
                new ResourceLocation("piggybank:animations/piggybank.animation.json")), List.of(still.model(), still.texture(), still.animationFile()));
        assertEquals(List.of("animation.piggybank.idle"), still.animations());
        level.tick();
        piggyBank.m_6034_(2, 64, 0);
        assertEquals(List.of("animation.piggybank.walk"), EntityRenderers.render(piggyBank).animations());
    }

    @Test
    void spawnEggSpawnsAPiggyBank() {
        ((ForgeSpawnEggItem) ForgeRegistries.ITEMS.get(new ResourceLocation("piggybank:piggybank_spawn_egg"))).use(player);
        // The egg must leave a piggy bank first in the level's list.
        assertTrue(level.entities.get(0) instanceof PiggyBankEntity);
    }

    @Test
    void playerHitDropsTheRunningEmeraldsAboveItThenTheDeathBurst() {
        emeraldRun(3, 2);
        PiggyBankEntity piggyBank = piggyBank();
        piggyBank.m_6469_(DamageSource.m_19344_(player), 1);
        for (int tick = 1; tick <= 31; tick++) {
            // A second hit in mid-run must not change any of the counts asserted below.
            if (tick == 15) piggyBank.m_6469_(DamageSource.m_19344_(player), 1);
            level.tick();
            // With a run of 3 and a death burst of 2, there is one emerald at tick 11 and two at
            // 21, and at 31 the third plus the burst make 5.
            assertEquals(tick < 11 ? 0 : tick < 21 ? 1 : tick < 31 ? 2 : 5, items(), "tick " + tick);
        }
        assertTrue(piggyBank.isRemoved());
        // Drops appear one block above the piggy bank's spawn height of 64.
        assertEquals(65, level.entities.get(1).m_20183_().y());
    }

    @Test
    void aRunOfOneEndsWithTheDeathBurst() {
        emeraldRun(1, 2);
        PiggyBankEntity piggyBank = piggyBank();
        piggyBank.m_6469_(DamageSource.m_19344_(player), 1);
        for (int tick = 0; tick < 11; tick++) level.tick();
        // A run of 1 gives one emerald at tick 11, plus the burst of 2, for 3 in all, and the
        // piggy bank is gone.
        assertEquals(3, items());
        assertTrue(piggyBank.isRemoved());
    }

    @Test
    void damageWithoutAPlayerDropsNothing() {
        PiggyBankEntity piggyBank = piggyBank();
        piggyBank.m_6469_(DamageSource.GENERIC, 1);
        for (int tick = 0; tick < 31; tick++) level.tick();
        // A generic source drops nothing, even after the full 31 ticks, and the piggy bank stays
        // alive.
        assertEquals(0, items());
        assertFalse(piggyBank.isRemoved());
    }

    @Test
    void xpRewardIsTheXpSetting() {
        ConfigHandler.SETTINGS.xp.set(42);
        assertEquals(42, piggyBank().m_213860_());
    }

    @Test
    void emeraldRushGoalSendsTheMobWithinFifteenBlocksAndRunsUntilStopped() {
        PiggyBankEntity piggyBank = piggyBank();
        EmeraldRushGoal goal = new EmeraldRushGoal(piggyBank, 1.5);
        // The goal must agree to start; m_8056_ must then aim navigation within 15 blocks on each
        // axis of the spawn point 0, 64, 0, at the 1.5 speed passed to the constructor.
        assertTrue(goal.m_8036_());
        goal.m_8056_();
        PathNavigation navigation = piggyBank.m_21573_();
        assertTrue(Math.abs(navigation.target.f_82479_) <= 15 && Math.abs(navigation.target.f_82480_ - 64) <= 15 && Math.abs(navigation.target.f_82481_) <= 15);
        assertEquals(1.5, navigation.speed);
        // It keeps running until m_8041_ stops it.
        assertTrue(goal.isRunning() && goal.m_8045_());
        goal.m_8041_();
        assertFalse(goal.isRunning());
    }
}
