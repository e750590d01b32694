/*
 * Reacts to living entities being hurt: when the hurt entity is a PiggyBankEntity, the
 * f_19853_.f_46443_ check is false and the damage source's m_7639_ yields a Player, it calls the
 * piggy bank's hit method.
 */
package com.calrolix.piggybank.events;

import com.calrolix.piggybank.entities.entity.PiggyBankEntity;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "piggybank")
public class Events {

    private static final Random random = new Random();

    @SubscribeEvent
    public static void livingHurt(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        if (!livingEntity.f_19853_.f_46443_) {
            if (livingEntity instanceof PiggyBankEntity piggybank) {
                // A null result fails the instanceof test, so hit is skipped.
                if (event.getSource().m_7639_() instanceof Player) {
                    piggybank.hit();
                }
            }
        }
    }
}
