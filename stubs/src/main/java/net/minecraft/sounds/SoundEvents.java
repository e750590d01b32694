// Stand-in for the game's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12233_ = new SoundEvent(), f_12234_ = new SoundEvent(), f_12235_ = new SoundEvent(), f_12275_ = new SoundEvent();
}
