// Stand-in for the game's LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public record LootTable(JsonArray pools) {
    /**
     * Only integer rolls and weighted item entries are read, while conditions, functions and other
     * entry types are ignored, so each pick yields a single item.
     */
    public List<ItemStack> m_230922_(LootContext context) {
        List<ItemStack> stacks = new ArrayList<>();
        for (JsonElement pool : pools) {
            JsonArray entries = pool.getAsJsonObject().getAsJsonArray("entries");
            int total = 0;
            for (JsonElement entry : entries) total += weight(entry);
            for (int roll = pool.getAsJsonObject().get("rolls").getAsInt(); roll > 0; roll--) {
                int pick = context.random().nextInt(total);
                for (JsonElement entry : entries) {
                    if ((pick -= weight(entry)) >= 0) continue;
                    JsonObject item = entry.getAsJsonObject();
                    if (item.get("type").getAsString().equals("minecraft:item")) stacks.add(new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(item.get("name").getAsString()))));
                    break;
                }
            }
        }
        return stacks;
    }

    public List<ItemStack> m_79129_(LootContext context) { return m_230922_(context); }

    private static int weight(JsonElement entry) { return entry.getAsJsonObject().has("weight") ? entry.getAsJsonObject().get("weight").getAsInt() : 1; }
}
