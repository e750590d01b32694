// Stand-in for GeckoLib's AnimatedGeoModel.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    /**
     * Each pair calls itself through the other, so a subclass must override one method of each
     * pair or the call recurses until the stack overflows.
     */
    public ResourceLocation getModelResource(T object) { return getModelLocation(object); }
    public ResourceLocation getModelLocation(T object) { return getModelResource(object); }
    public ResourceLocation getTextureResource(T object) { return getTextureLocation(object); }
    public ResourceLocation getTextureLocation(T object) { return getTextureResource(object); }
    public ResourceLocation getAnimationResource(T animatable) { return getAnimationFileLocation(animatable); }
    public ResourceLocation getAnimationFileLocation(T animatable) { return getAnimationResource(animatable); }
}
