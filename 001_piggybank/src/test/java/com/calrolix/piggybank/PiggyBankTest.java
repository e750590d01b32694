/*
 * JUnit tests that drive the mod through a simulated server level. The mod is loaded before each
 * test and the config is reset after it. In between, tests spawn piggy banks or animals, advance
 * ticks and check the registry entry and renderer output. They also check the chance-and-cooldown
 * replacement of joining animals, the timed drops after a hit and the xp setting.
 */
package com.calrolix.piggybank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.piggybank.entities.ModEntityTypes;
import com.calrolix.piggybank.entities.entity.PiggyBankEntity;
import com.calrolix.piggybank.util.ConfigHandler;

import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PiggyBankTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with its own empty
     * level; tests that need another level build one locally.
     */
    private final ServerLevel level = new ServerLevel(new MinecraftServer());

    /**
     * Serves only as an Animal that is also a FlyingAnimal, the kind the replacement must skip;
     * the abstract method it has to supply just returns null.
     */
    static class Bird extends Animal implements FlyingAnimal {
        Bird(EntityType<? extends Animal> type, Level level) {
            super(type, level);
        }

        @Override
        public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
            return null;
        }
    }

    @BeforeEach
    void load() {
        ModLoader.load();
    }

    @AfterEach
    void resetConfig() {
        // SETTINGS is static, so values set by one test would otherwise carry over; the defaults
        // asserted in the first test rely on this reload.
        ConfigHandler.spec.load(null);
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) level.tick();
    }

    private PiggyBankEntity piggyBank() {
        return ModEntityTypes.PIGGYBANK.get().spawn(level, new BlockPos(0, 64, 0));
    }

    private static long items(ServerLevel in) {
        // Counts item entities in the given level only, so the test can tell which level received
        // the drops.
        return in.entities.stream().filter(ItemEntity.class::isInstance).count();
    }

    @Test
    void startRegistersThePiggyBankItsConfigAndItsRenderer() {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation("piggybank:piggybank"));
        assertEquals(ModEntityTypes.PIGGYBANK.get(), type);
        assertEquals(List.of(MobCategory.MONSTER, 0.8f, 0.9f, 0.25), List.of(type.category, type.width, type.height, type.attributes.getValue(Attributes.f_22279_)));
        // Defaults in order are xp 100, a 3 percent spawn chance and a cooldown of 600 to 1200
        // seconds.
        assertEquals(List.of(100, 3, 600, 1200), List.of(ConfigHandler.SETTINGS.xp.get(), ConfigHandler.SETTINGS.spawnChance.get(), ConfigHandler.SETTINGS.spawnMinCD.get(), ConfigHandler.SETTINGS.spawnMaxCD.get()));
        PiggyBankEntity piggyBank = piggyBank();
        assertEquals(10, piggyBank.getHealth());
        EntityRenderer.Rendered still = EntityRenderers.render(piggyBank);
        assertEquals(List.of(new ResourceLocation("piggybank:geo/piggybank.geo.json"), new ResourceLocation("piggybank:textures/entity/piggybank/piggybank_texture.png"),
                new ResourceLocation("piggybank:animations/piggybank.animation.json")), List.of(still.model(), still.texture(), still.animationFile()));
        assertEquals(List.of("animation.piggybank.idle"), still.animations());
        // Idle is expected before any movement; after one tick, m_6034_ moves it from x 0 to x 2,
        // and the renderer must then report walk.
        level.tick();
        piggyBank.m_6034_(2, 64, 0);
        assertEquals(List.of("animation.piggybank.walk"), EntityRenderers.render(piggyBank).animations());
    }

    /**
     * A 100 percent chance with a 1 to 3 second cooldown; 100 ticks is five seconds at 20 ticks a
     * second, past the 3-second maximum, so any cooldown already running has ended.
     */
    private void alwaysSpawning() {
        ConfigHandler.SETTINGS.spawnChance.set(100);
        ConfigHandler.SETTINGS.spawnMinCD.set(1);
        ConfigHandler.SETTINGS.spawnMaxCD.set(3);
        tick(100);
    }

    @Test
    void animalJoiningIsReplacedByAPiggyBankAtItsBlockButNotOneLoadedFromASave() {
        alwaysSpawning();
        Entity saved = EntityType.PIG.create(level);
        // A join flagged as loaded from disk must be neither cancelled nor removed.
        assertFalse(MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(saved, true)) || saved.isRemoved());
        Entity pig = EntityType.PIG.create(level);
        pig.m_6034_(1.5, 64, -2.5);
        assertFalse(level.m_7967_(pig));
        assertEquals(Entity.RemovalReason.DISCARDED, pig.getRemovalReason());
        assertTrue(level.entities.get(0) instanceof PiggyBankEntity);
        // The piggy bank takes the pig's block, the floor of each coordinate: 1.5 gives 1 and -2.5
        // gives -3.
        assertEquals(new BlockPos(1, 64, -3), level.entities.get(0).m_20183_());
    }

    @Test
    void flyingAnimalsAndPiggyBanksAreNotReplacedAndTheCooldownCountsServerTicks() {
        alwaysSpawning();
        // Neither a flying animal nor a piggy bank is replaced, and neither starts the cooldown,
        // since the next pig is still replaced.
        assertTrue(level.m_7967_(new Bird(EntityType.PIG, level)));
        assertTrue(level.m_7967_(ModEntityTypes.PIGGYBANK.get().create(level)));
        assertFalse(level.m_7967_(EntityType.PIG.create(level)));
        // 19 ticks is one short of the 1-second minimum of 20 ticks, so the next pig must be kept.
        tick(20 - 1);
        assertTrue(level.m_7967_(EntityType.PIG.create(level)));
        // 61 more ticks make 80, which is 4 seconds and past the 3-second maximum, so replacement
        // must resume.
        tick((3 + 1) * 20 - (20 - 1));
        assertFalse(level.m_7967_(EntityType.PIG.create(level)));
    }

    @Test
    void playerHitDropsTenBatchesIntoThePiggyBanksLevelThenThePiggyBankDies() {
        ServerLevel playerLevel = new ServerLevel(new MinecraftServer());
        PiggyBankEntity piggyBank = piggyBank();
        // The player belongs to another level, yet the drops must land in the piggy bank's level.
        piggyBank.m_6469_(DamageSource.m_19344_(new Player(playerLevel)), 1);
        for (int tick = 1; tick <= 101; tick++) {
            level.tick();
            // One batch every 10 ticks from tick 11: tick 10 gives 0, 11 gives 1, 21 gives 2 and
            // 101 gives 10, and the piggy bank is removed exactly at tick 101.
            assertEquals(tick < 11 ? 0 : (tick - 1) / 10, items(level), "tick " + tick);
            assertEquals(tick == 101, piggyBank.isRemoved());
        }
        assertEquals(0, items(playerLevel));
    }

    @Test
    void noLootWithoutAPlayerWithMobLootOffOrWhenDropsAreCancelled() {
        Player player = new Player(level);
        PiggyBankEntity unhurt = piggyBank();
        unhurt.m_6469_(DamageSource.GENERIC, 1);
        PiggyBankEntity cancelled = piggyBank();
        // This listener stays on the global bus after the test, but it matches only this one
        // entity by identity.
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void cancel(LivingDropsEvent event) {
                if (event.getEntity() == cancelled) event.setCanceled(true);
            }
        });
        cancelled.m_6469_(DamageSource.m_19344_(player), 1);
        ServerLevel noMobLootLevel = new ServerLevel(new MinecraftServer());
        // Rule f_46135_ is switched off only in this second level.
        noMobLootLevel.m_46469_().set(GameRules.f_46135_, false);
        PiggyBankEntity noMobLoot = ModEntityTypes.PIGGYBANK.get().spawn(noMobLootLevel, new BlockPos(0, 64, 0));
        noMobLoot.m_6469_(DamageSource.m_19344_(new Player(noMobLootLevel)), 1);
        for (int i = 0; i < 101; i++) {
            level.tick();
            noMobLootLevel.tick();
        }
        assertEquals(0, items(level) + items(noMobLootLevel));
        // Only the generic hit leaves its target alive; the cancelled piggy bank and the one with
        // the rule off still die without loot.
        assertEquals(List.of(false, true, true), List.of(unhurt.isRemoved(), cancelled.isRemoved(), noMobLoot.isRemoved()));
    }

    @Test
    void xpRewardIsTheXpSetting() {
        ConfigHandler.SETTINGS.xp.set(42);
        assertEquals(42, piggyBank().m_213860_());
    }
}
