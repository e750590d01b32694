// Stand-in for GeckoLib's GeoEntityRenderer.
package software.bernie.geckolib3.renderers.geo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib3.GeckoLib;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> {
    private final AnimatedGeoModel<T> model;

    /**
     * The render context is dropped here, whereas GeckoLib passes it to the base renderer.
     */
    protected GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> model) { this.model = model; }

    public ResourceLocation getTextureLocation(T instance) { return model.getTextureResource(instance); }

    public RenderType getRenderType(T animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return new RenderType(textureLocation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResourceLocation m_5478_(Entity entity) { return getTextureLocation((T) entity); }

    @Override
    public Rendered render(T entity) {
        if (!GeckoLib.hasInitialized) throw new IllegalStateException("GeckoLib.initialize() was never called");
        ResourceLocation texture = getRenderType(entity, 0, new PoseStack(), null, null, 0, m_5478_(entity)).texture();
        ResourceLocation modelFile = model.getModelResource(entity), animationFile = model.getAnimationResource(entity);
        open(texture);
        open(modelFile);
        // Animations are only checked by name against the file's animations object; nothing is
        // played or timed here, unlike GeckoLib.
        JsonObject animations = JsonParser.parseReader(new InputStreamReader(open(animationFile))).getAsJsonObject().getAsJsonObject("animations");
        List<String> played = new ArrayList<>();
        for (AnimationController<?> controller : entity.getFactory().getOrCreateAnimationData().controllers) {
            AnimationBuilder animation = controller.process(entity.hasMoved());
            for (String name : animation == null ? List.<String>of() : animation.names) {
                if (!animations.has(name)) throw new IllegalStateException("No animation " + name + " in " + animationFile);
                played.add(name);
            }
        }
        return new Rendered(modelFile, texture, animationFile, played);
    }

    private static InputStream open(ResourceLocation id) {
        InputStream in = GeoEntityRenderer.class.getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/" + id.path());
        if (in == null) throw new IllegalStateException("Missing resource " + id);
        return in;
    }
}
