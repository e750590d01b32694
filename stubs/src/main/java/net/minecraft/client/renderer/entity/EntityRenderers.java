// Stand-in for the game's EntityRenderers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer.Rendered render(T entity) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) PROVIDERS.get(entity.getType());
        if (provider == null) throw new IllegalStateException("No renderer for " + entity.getType());
        // Builds a new renderer per call; the game builds them when resources load.
        return provider.create(new EntityRendererProvider.Context()).render(entity);
    }
}
