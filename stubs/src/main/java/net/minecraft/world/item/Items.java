// Stand-in for the game's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42616_ = new Item(new Item.Properties()), f_42619_ = new Item(new Item.Properties()),
            f_42620_ = new Item(new Item.Properties()), f_42732_ = new Item(new Item.Properties());
}
