// Stand-in for the game's render buffers; nothing is drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
