// Stand-in for the game's CreativeModeTab.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static final CreativeModeTab f_40753_ = new CreativeModeTab();
}
