// Stand-in for the mod loader's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
    public static final Map<ResourceLocation, EntityType<?>> ENTITY_TYPES = new LinkedHashMap<>(), ENTITIES = ENTITY_TYPES;
    public static final Map<ResourceLocation, Item> ITEMS = new LinkedHashMap<>();

    static {
        // Only these few vanilla entries exist here, whereas Forge's registries hold every vanilla
        // entry.
        ENTITY_TYPES.put(new ResourceLocation("pig"), EntityType.PIG);
        ENTITY_TYPES.put(new ResourceLocation("player"), EntityType.PLAYER);
        ITEMS.put(new ResourceLocation("emerald"), Items.f_42616_);
        ITEMS.put(new ResourceLocation("carrot"), Items.f_42619_);
        ITEMS.put(new ResourceLocation("potato"), Items.f_42620_);
        ITEMS.put(new ResourceLocation("beetroot"), Items.f_42732_);
    }
}
