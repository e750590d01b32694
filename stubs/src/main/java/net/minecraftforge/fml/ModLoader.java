// Stand-in for the mod loader's start.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (String name : files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).sorted().toList()) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), "."), false, ModLoader.class.getClassLoader()));
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // This ignores the sides listed in value(), so client-only subscribers are
                // registered on every side; Forge skips subscribers not meant for the running
                // side.
                if (subscriber != null && subscriber.modid().equals(modId)) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) type.getConstructor().newInstance();
            }
            // One RegisterEvent is posted for all registries here, whereas Forge posts one per
            // registry.
            modBus.post(new RegisterEvent());
            modBus.post(new EntityAttributeCreationEvent());
            for (ModConfig config : ModLoadingContext.get().configs) {
                Path file = Path.of("config", modId + "-" + config.type().name().toLowerCase() + ".toml");
                config.spec().load(Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : null);
            }
            modBus.post(new FMLClientSetupEvent());
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }
}
