// Stand-in for the game's EntityRenderer.
package net.minecraft.client.renderer.entity;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    public abstract ResourceLocation m_5478_(Entity entity);
    /**
     * Returns a description instead of drawing, unlike the game's renderer.
     */
    public abstract Rendered render(T entity);

    public record Rendered(ResourceLocation model, ResourceLocation texture, ResourceLocation animationFile, List<String> animations) {
    }
}
