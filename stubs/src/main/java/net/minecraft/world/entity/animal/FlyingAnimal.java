// Stand-in for the game's FlyingAnimal.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
}
