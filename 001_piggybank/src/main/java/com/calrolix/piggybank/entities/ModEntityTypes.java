/*
 * Registers the piggy bank entity type under the "piggybank" namespace and connects its attributes
 * and renderer to it. ENTITIES holds the deferred registration, and PIGGYBANK gives access to the
 * built type. setEntityAttributeEvent answers the mod-bus attribute event, and entityRender must
 * be called by other code once the type exists.
 */
package com.calrolix.piggybank.entities;

import com.calrolix.piggybank.entities.client.renderers.PiggyBankRenderer;
import com.calrolix.piggybank.entities.entity.PiggyBankEntity;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "piggybank", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityTypes {

    /**
     * Entries are built only when this register runs, so PIGGYBANK.get() cannot resolve before
     * registration.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "piggybank");

    /**
     * The supplier builds the type from PiggyBankEntity::new under MobCategory.MONSTER, and the
     * last builder call takes the id string "piggybank:piggybank".
     */
    public static final RegistryObject<EntityType<PiggyBankEntity>> PIGGYBANK =
            ENTITIES.register("piggybank",
                    () -> EntityType.Builder.m_20704_(PiggyBankEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.8f, 0.9f)
                            .m_20712_(new ResourceLocation("piggybank", "piggybank").toString()));

    @SubscribeEvent
    public static void setEntityAttributeEvent(EntityAttributeCreationEvent event){
        // Pairs the registered type with the supplier from PiggyBankEntity.setAttributes.
        event.put(PIGGYBANK.get(), PiggyBankEntity.setAttributes());
    }

    @SuppressWarnings("deprecation")
    public static void entityRender() {
        EntityRenderers.m_174036_(PIGGYBANK.get(), PiggyBankRenderer::new);
    }
}
