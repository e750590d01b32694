// Stand-in for the game's RenderType.
package net.minecraft.client.renderer;

public record RenderType(net.minecraft.resources.ResourceLocation texture) {
}
