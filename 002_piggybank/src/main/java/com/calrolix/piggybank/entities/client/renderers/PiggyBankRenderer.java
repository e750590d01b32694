/*
 * Draws the piggy bank through GeckoLib's entity renderer and gives each renderer instance its own
 * PiggyBankModel. The constructor sets an inherited field to 0.4. Every texture request, whether
 * through getTextureLocation or the untyped m_5478_, resolves to one fixed path. getRenderType
 * passes the pose stack through m_85841_ before the superclass chooses the render type.
 */
package com.calrolix.piggybank.entities.client.renderers;

import com.calrolix.piggybank.entities.client.models.PiggyBankModel;
import com.calrolix.piggybank.entities.entity.PiggyBankEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class PiggyBankRenderer extends GeoEntityRenderer<PiggyBankEntity> {

    public PiggyBankRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PiggyBankModel());
        this.f_114477_ = 0.4f;
    }

    /**
     * Returns the texture of the piggybank.
     */
    @Override
    public ResourceLocation getTextureLocation(PiggyBankEntity instance) {
        // This path is kept apart from the texture path that PiggyBankModel reports, so editing
        // one leaves the other unchanged.
        return new ResourceLocation("piggybank", "textures/entity/piggybank/piggybank_texture.png");
    }

    @Override
    public RenderType getRenderType(PiggyBankEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Runs on every render-type request, with 1.0 given for all three axes.
        stack.m_85841_(1.0f, 1.0f, 1.0f);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    public ResourceLocation m_5478_(Entity entity) {
        // The cast throws ClassCastException for any entity that is not a PiggyBankEntity.
        return getTextureLocation((PiggyBankEntity) entity);
    }
}
