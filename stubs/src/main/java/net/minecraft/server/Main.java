// Stand-in for the game's server console.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * Unlike the game's server entry point, which boots a dedicated server, this main reads
     * commands one per line from standard input. It runs them against a single level holding one
     * player at 0, 64, 0.
     */
    public static void main(String[] args) throws IOException {
        ModLoader.load();
        ServerLevel level = new ServerLevel(new MinecraftServer());
        Player player = new Player(level);
        player.m_6034_(0, 64, 0);
        level.m_7967_(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "" -> {}
                    case "summon" -> {
                        int count = words.length > 2 ? Integer.parseInt(words[2]) : 1;
                        for (int i = 0; i < count; i++) ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation(words[1])).spawn(level, player.m_20183_());
                        System.out.println("summoned " + count + " " + words[1]);
                    }
                    case "egg" -> System.out.println("egg spawned " + ((ForgeSpawnEggItem) ForgeRegistries.ITEMS.get(new ResourceLocation(words[1]))).use(player).getType());
                    case "hit" -> {
                        LivingEntity target = (LivingEntity) level.entities.get(Integer.parseInt(words[1]));
                        target.m_6469_(DamageSource.m_19344_(player), 1);
                        System.out.println("hit #" + words[1] + ", health " + target.getHealth());
                    }
                    case "tick" -> {
                        for (int i = Integer.parseInt(words[1]); i > 0; i--) level.tick();
                        System.out.println("ticked " + words[1]);
                    }
                    case "biome" -> {
                        BiomeLoadingEvent event = new BiomeLoadingEvent(Biome.BiomeCategory.valueOf(words[1]));
                        MinecraftForge.EVENT_BUS.post(event);
                        System.out.println("spawns in " + words[1] + ": " + event.getSpawns().spawns);
                    }
                    case "render" -> System.out.println("render #" + words[1] + ": " + EntityRenderers.render(level.entities.get(Integer.parseInt(words[1]))));
                    case "list" -> list(level);
                    default -> throw new IllegalArgumentException("unknown command");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + line + ": " + e);
            }
        }
    }

    private static void list(ServerLevel level) {
        Map<Object, ResourceLocation> itemIds = new HashMap<>();
        ForgeRegistries.ITEMS.forEach((id, item) -> itemIds.put(item, id));
        Map<String, Integer> totals = new TreeMap<>();
        for (int i = 0; i < level.entities.size(); i++) {
            Entity entity = level.entities.get(i);
            String line = "#" + i + " " + entity.getType() + " at " + entity.m_20183_() + (entity instanceof LivingEntity living ? " health " + living.getHealth() : "");
            if (entity instanceof ItemEntity item) {
                String id = String.valueOf(itemIds.get(item.stack.item()));
                line += " " + id + " x" + item.stack.count();
                if (!entity.isRemoved()) totals.merge(id, item.stack.count(), Integer::sum);
            }
            System.out.println(entity.isRemoved() ? line + " removed" : line);
        }
        totals.forEach((item, count) -> System.out.println("total " + item + " " + count));
    }
}
