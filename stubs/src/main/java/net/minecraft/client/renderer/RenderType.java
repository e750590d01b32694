// Stand-in for the game's render type: its texture.
package net.minecraft.client.renderer;

public record RenderType(net.minecraft.resources.ResourceLocation texture) {
}
