package com.calrolix.piggybank.events;

import com.calrolix.piggybank.PiggyBank;
import com.calrolix.piggybank.entities.ModEntityTypes;
import com.calrolix.piggybank.entities.entity.PiggyBankEntity;
import com.calrolix.piggybank.util.ConfigHandler;

import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "piggybank")
public class Events {

    /**
     * This is static, so one cooldown is shared by all levels.
     */
    private static int spawnTimer = 0;
    private static final Random random = new Random();

    @SubscribeEvent
    public static void livingHurt(LivingHurtEvent event){
        LivingEntity livingEntity = event.getEntity();
        if (!livingEntity.f_19853_.f_46443_){
            if (livingEntity instanceof PiggyBankEntity piggybank){
                // Panic starts only when the source's m_7639_ is a Player. A later hit replaces
                // the stored player.
                if (event.getSource().m_7639_() instanceof Player player){
                    piggybank.setPanic();
                    piggybank.setAttackingPlayer(player);
                }
            }
        }
    }

    @SubscribeEvent
    public static void specialSpawning(EntityJoinLevelEvent event){
        if (!event.getEntity().f_19853_.f_46443_){
            if (event.getEntity() instanceof Animal animal && !event.loadedFromDisk()){ // If Entity is an Animal that is not loaded from a save
                // Adding the new piggy bank below fires this event again before spawnTimer is set.
                // Excluding PiggyBankEntity stops the replacement from being replaced.
                if (!(event.getEntity() instanceof PiggyBankEntity || event.getEntity() instanceof FlyingAnimal) && spawnTimer <= 0){ // If not a Piggy Bank. If isn't a flying animal
                    // spawnChance is a percent, so 25 gives 0.25. nextFloat can return 0, so even
                    // a chance of 0 can pass.
                    if (random.nextFloat() <= (ConfigHandler.SETTINGS.spawnChance.get() * 0.01f)){
                        Entity pig = new PiggyBankEntity(ModEntityTypes.PIGGYBANK.get(), animal.f_19853_);
                        pig.m_6034_(animal.m_20183_().m_123341_(), animal.m_20183_().m_123342_(), animal.m_20183_().m_123343_());
                        // The original animal is discarded and its join cancelled, and the piggy
                        // bank takes its block position.
                        animal.m_142687_(Entity.RemovalReason.DISCARDED);
                        event.setCanceled(true);
                        animal.f_19853_.m_7967_(pig);
                        PiggyBank.LOGGER.info("PiggyBank Spawned");
                        // Example: min 60, max 120 gives 1200 plus 0 to 1219, so 1200 to 2419
                        // steps. spawnMaxCD must not be below spawnMinCD or nextInt throws.
                        spawnTimer = (ConfigHandler.SETTINGS.spawnMinCD.get() * 20) + random.nextInt((ConfigHandler.SETTINGS.spawnMaxCD.get() - ConfigHandler.SETTINGS.spawnMinCD.get() + 1) * 20);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event){
        // Counts down once per game tick, at the end of the server tick.
        if (event.phase == TickEvent.Phase.END && spawnTimer > 0) spawnTimer--;
    }

}
