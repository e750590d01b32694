// Stand-in for the game's LootTables.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import net.minecraft.resources.ResourceLocation;

public class LootTables {
    /**
     * Tables are read straight from classpath resources, not from loaded game data.
     */
    public LootTable m_79217_(ResourceLocation id) {
        InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + id.namespace() + "/loot_tables/" + id.path() + ".json");
        return new LootTable(in == null ? new JsonArray() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("pools"));
    }
}
