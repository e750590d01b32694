/*
 * Entry point of the mod with id "piggybank". The constructor hooks both the entity and the item
 * deferred registers to the mod event bus, registers ConfigHandler.spec as a COMMON config and
 * initializes GeckoLib. A client-only subscriber adds the entity renderers at client setup.
 */
package com.calrolix.piggybank;

import com.calrolix.piggybank.entities.ModEntityTypes;
import com.calrolix.piggybank.item.ModItems;
import com.calrolix.piggybank.util.ConfigHandler;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib3.GeckoLib;

@Mod("piggybank")
public class PiggyBank {

    /**
     * Both registers must be attached here, before registry events fire, or their deferred entries
     * are never created.
     */
    public PiggyBank() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntityTypes.ENTITIES.register(bus);
        ModItems.ITEMS.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.spec);
        GeckoLib.initialize();
    }

    @Mod.EventBusSubscriber(modid = "piggybank", bus = Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            ModEntityTypes.entityRender();
        }
    }
}
