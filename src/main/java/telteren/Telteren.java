package telteren;

import net.minecraftforge.fml.common.Mod;

/** The mod's entry class, constructed by Forge while it loads mods. */
@Mod("telteren")
public class Telteren {
    public Telteren() {
        // Runs while the mod is being constructed, before the loader loads registered config
        // files.
        ConfigHandler.register();
    }
}
