/*
 * Supplies GeckoLib with the geometry, texture and animation files for the piggy bank, all under
 * the "piggybank" namespace. Each method ignores its entity argument, so every instance shares the
 * same three assets.
 */
package com.calrolix.piggybank.entities.client.models;

import com.calrolix.piggybank.entities.entity.PiggyBankEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PiggyBankModel extends AnimatedGeoModel<PiggyBankEntity> {
    @Override
    public ResourceLocation getModelResource(PiggyBankEntity object) {
        return new ResourceLocation("piggybank", "geo/piggybank.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PiggyBankEntity object) {
        return new ResourceLocation("piggybank", "textures/entity/piggybank/piggybank.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PiggyBankEntity animatable) {
        // Must contain the animation.piggybank.walk and animation.piggybank.idle names that
        // PiggyBankEntity's predicate plays.
        return new ResourceLocation("piggybank", "animations/piggybank.animation.json");
    }
}
