// Stand-in for the game's sound; none plays.
package net.minecraft.sounds;

public class SoundEvent {
}
