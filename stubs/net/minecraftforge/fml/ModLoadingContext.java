// Stand-in for Forge's ModLoadingContext; its main stands in for Forge's mod loader.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String modId;
    /** Registered specs by file name. */
    private final Map<String, ForgeConfigSpec> configs = new HashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Keeps the spec for the loader as {@code <modid>-<type>.toml}. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(modId + "-" + type.name().toLowerCase() + ".toml", spec);
    }

    /** Constructs the {@code @Mod} class named by args[0], then loads its configs from config/. */
    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args[0]);
        INSTANCE.modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        Path dir = Files.createDirectories(Path.of("config"));
        Config.setInsertionOrderPreserved(true); // keeps the file's order
        INSTANCE.configs.forEach((name, spec) -> spec.load(CommentedFileConfig.builder(dir.resolve(name)).sync().build()));
    }
}
