/*
 * Declares the mod's item registry and its one entry, a spawn egg for the piggy bank entity.
 */
package com.calrolix.piggybank.item;

import com.calrolix.piggybank.entities.ModEntityTypes;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "piggybank");

    /**
     * Passing the RegistryObject as a supplier defers resolving the entity type; the hex pair
     * gives the egg's base and spot colours.
     */
    public static final RegistryObject<ForgeSpawnEggItem> PIGGYBANK_SPAWN_EGG = ITEMS.register("piggybank_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.PIGGYBANK, 0xf1c5cf, 0xf5557b, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
}
