package com.calrolix.piggybank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class PiggyBankTest {

    @Test
    void startRegistersThePiggyBankItsConfigAndItsRenderer() {
        ModLoader.load();
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation("piggybank:piggybank"));
        assertSame(ModEntityTypes.PIGGYBANK.get(), type);
        assertEquals(List.of(MobCategory.MONSTER, 0.8f, 0.9f, 0.25), List.of(type.category, type.width, type.height, type.attributes.getValue(Attributes.f_22279_)));
        assertEquals(List.of(100, 3, 600, 1200), List.of(ConfigHandler.SETTINGS.xp.get(), ConfigHandler.SETTINGS.spawnChance.get(), ConfigHandler.SETTINGS.spawnMinCD.get(), ConfigHandler.SETTINGS.spawnMaxCD.get()));

        ServerLevel level = new ServerLevel(new MinecraftServer());
        PiggyBankEntity piggyBank = ModEntityTypes.PIGGYBANK.get().spawn(level, new BlockPos(0, 64, 0));
        assertEquals(10, piggyBank.getHealth());
        EntityRenderer.Rendered still = EntityRenderers.render(piggyBank);
        assertEquals(new ResourceLocation("piggybank", "geo/piggybank.geo.json"), still.model());
        assertEquals(new ResourceLocation("piggybank", "textures/entity/piggybank/piggybank_texture.png"), still.texture());
        assertEquals(new ResourceLocation("piggybank", "animations/piggybank.animation.json"), still.animationFile());
        assertEquals(List.of("animation.piggybank.idle"), still.animations());
        level.tick();
        piggyBank.m_6034_(2, 64, 0);
        assertEquals(List.of("animation.piggybank.walk"), EntityRenderers.render(piggyBank).animations());
    }
}
