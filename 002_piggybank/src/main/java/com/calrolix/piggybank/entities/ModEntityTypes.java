/*
 * Registers the piggy bank entity type through a Forge deferred register and links it to its
 * attributes and its renderer. ENTITIES has to be registered with the mod event bus before
 * PIGGYBANK.get() can return the type, so both methods here rely on that registration having run.
 * The class annotation picks up setEntityAttributeEvent, but entityRender carries no annotation
 * and has to be called explicitly.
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

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "piggybank");

    /**
     * The builder lambda runs only when Forge fills the registry, and its last call receives the
     * string "piggybank:piggybank".
     */
    public static final RegistryObject<EntityType<PiggyBankEntity>> PIGGYBANK =
            ENTITIES.register("piggybank",
                    () -> EntityType.Builder.<PiggyBankEntity>m_20704_(PiggyBankEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.8f, 0.9f)
                            .m_20712_(new ResourceLocation("piggybank", "piggybank").toString()));

    @SubscribeEvent
    public static void setEntityAttributeEvent(EntityAttributeCreationEvent event) {
        // Attaches the map built by PiggyBankEntity.setAttributes to the registered type.
        event.put(PIGGYBANK.get(), PiggyBankEntity.setAttributes());
    }

    public static void entityRender() {
        EntityRenderers.m_174036_(PIGGYBANK.get(), PiggyBankRenderer::new);
    }
}
