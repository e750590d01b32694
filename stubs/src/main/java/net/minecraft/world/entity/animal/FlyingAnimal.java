// Stand-in for the game's mark of a flying animal.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
}
