/*
 * Gives GeckoLib fixed resource paths in the "piggybank" namespace for the piggy bank's geometry,
 * texture and animation JSON. Each getter ignores the entity it is passed, so every piggy bank
 * renders with the same assets.
 */
package com.calrolix.piggybank.entities.client.models;

import com.calrolix.piggybank.entities.entity.PiggyBankEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PiggyBankModel extends AnimatedGeoModel<PiggyBankEntity> {

    @Override
    public ResourceLocation getModelLocation(PiggyBankEntity object) {
        return new ResourceLocation("piggybank", "geo/piggybank.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PiggyBankEntity object) {
        return new ResourceLocation("piggybank", "textures/entity/piggybank/piggybank.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(PiggyBankEntity animatable) {
        return new ResourceLocation("piggybank", "animations/piggybank.animation.json");
    }
}
