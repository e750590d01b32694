// Stand-in for the game's vertex sink; nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
