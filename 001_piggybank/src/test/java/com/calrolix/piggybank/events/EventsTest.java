package com.calrolix.piggybank.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.piggybank.entities.ModEntityTypes;
import com.calrolix.piggybank.entities.entity.PiggyBankEntity;
import com.calrolix.piggybank.util.ConfigHandler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventsTest {

    private ServerLevel level;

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
    void setUp() {
        ModLoader.load();
        ConfigHandler.SETTINGS.spawnChance.set(100);
        ConfigHandler.SETTINGS.spawnMinCD.set(3);
        ConfigHandler.SETTINGS.spawnMaxCD.set(1);
        level = new ServerLevel(new MinecraftServer());
        tick(100);
    }

    @AfterEach
    void resetConfig() {
        ConfigHandler.spec.load(null);
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) level.tick();
    }

    private List<Entity> live(ServerLevel in) {
        return in.entities.stream().filter(entity -> !entity.isRemoved()).toList();
    }

    @Test
    void animalJoiningIsReplacedByAPiggyBankAtItsBlock() {
        Pig pig = EntityType.PIG.create(level);
        pig.m_6034_(1.5, 64, -2.5);
        assertFalse(level.m_7967_(pig));
        assertEquals(Entity.RemovalReason.DISCARDED, pig.getRemovalReason());
        assertEquals(1, live(level).size());
        assertTrue(live(level).get(0) instanceof PiggyBankEntity);
        assertEquals(new BlockPos(1, 64, -3), live(level).get(0).m_20183_());
    }

    @Test
    void flyingAnimalsAndPiggyBanksAreNotReplaced() {
        assertTrue(level.m_7967_(new Bird(EntityType.PIG, level)));
        assertTrue(level.m_7967_(ModEntityTypes.PIGGYBANK.get().create(level)));
        assertEquals(2, live(level).size());
        // Neither started the cooldown: the next pig is replaced.
        assertFalse(level.m_7967_(EntityType.PIG.create(level)));
    }

    @Test
    void cooldownCountsOneStepPerServerTick() {
        EntityType.PIG.spawn(level, new BlockPos(0, 64, 0));
        tick(3 * 20 - 1);
        assertTrue(level.m_7967_(EntityType.PIG.create(level)));
        tick((3 + 1 + 1) * 20 - (3 * 20 - 1));
        assertFalse(level.m_7967_(EntityType.PIG.create(level)));
    }

    private static int emeralds(ServerLevel in) {
        return (int) in.entities.stream().filter(entity -> entity instanceof ItemEntity item && item.stack.item() == Items.f_42616_).count();
    }

    @Test
    void playerHitDropsTenBatchesIntoThePlayersLevelThenThePiggyBankDies() {
        ServerLevel playerLevel = new ServerLevel(new MinecraftServer());
        Player player = new Player(playerLevel);
        PiggyBankEntity piggyBank = ModEntityTypes.PIGGYBANK.get().spawn(level, new BlockPos(0, 64, 0));
        piggyBank.m_6469_(DamageSource.m_19344_(player), 1);
        for (int tick = 1; tick <= 101; tick++) {
            level.tick();
            assertEquals(tick < 11 ? 0 : (tick - 1) / 10, emeralds(playerLevel), "tick " + tick);
            assertEquals(tick == 101, piggyBank.isRemoved());
        }
        assertEquals(0, emeralds(level));
    }

    @Test
    void noLootWithoutAPlayerWithMobLootOffOrWhenDropsAreCancelled() {
        Player player = new Player(level);
        PiggyBankEntity unhurt = ModEntityTypes.PIGGYBANK.get().spawn(level, new BlockPos(0, 64, 0));
        unhurt.m_6469_(DamageSource.GENERIC, 1);
        PiggyBankEntity cancelled = ModEntityTypes.PIGGYBANK.get().spawn(level, new BlockPos(0, 64, 0));
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void cancel(LivingDropsEvent event) {
                if (event.getEntity() == cancelled) event.setCanceled(true);
            }
        });
        cancelled.m_6469_(DamageSource.m_19344_(player), 1);
        tick(101);
        assertEquals(0, emeralds(level));
        assertTrue(cancelled.isRemoved());
        assertFalse(unhurt.isRemoved());

        level.m_46469_().set(GameRules.f_46135_, false);
        PiggyBankEntity noMobLoot = ModEntityTypes.PIGGYBANK.get().spawn(level, new BlockPos(0, 64, 0));
        noMobLoot.m_6469_(DamageSource.m_19344_(player), 1);
        tick(101);
        assertEquals(0, emeralds(level));
        assertTrue(noMobLoot.isRemoved());
    }

    @Test
    void xpRewardIsTheXpSetting() {
        ConfigHandler.SETTINGS.xp.set(42);
        assertEquals(42, ModEntityTypes.PIGGYBANK.get().create(level).m_213860_());
    }
}
