/*
 * Builds the mod's common configuration with Forge's config builder. A static initializer defines
 * three sections (chat, prefix, immersion), keeps each typed value handle in a static field, and
 * then builds one spec. register() hands that spec to Forge as a COMMON config. Because register()
 * reads COMMON_SPEC, class initialization runs the whole static block first, so the spec is always
 * complete when it is registered.
 */
package telteren;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class ConfigHandler {
    /**
     * Assigned once, at the end of the static block, after every section has been pushed and
     * popped.
     */
    public static final ForgeConfigSpec COMMON_SPEC;

    // Prefix Command Settings
    public static ForgeConfigSpec.ConfigValue<String> PREFIX_PERMISSION;
    /**
     * Each element must be a String; the default is an empty list.
     */
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> PREFIX_WHITELIST;
    public static ForgeConfigSpec.ConfigValue<String> PREFIX_FORMAT;
    public static ForgeConfigSpec.ConfigValue<String> PREFIX_DEFAULT_COLOR;

    // Chat Settings
    public static final ForgeConfigSpec.IntValue CHAT_RADIUS;
    public static final ForgeConfigSpec.IntValue QUIET_RADIUS;
    public static final ForgeConfigSpec.ConfigValue<String> PROXIMITY_COLOR;
    public static final ForgeConfigSpec.ConfigValue<String> GLOBAL_COLOR;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> DISPLAY_NAMES;

    // Immersion Settings
    public static final ForgeConfigSpec.IntValue WHISPER_FADE_RADIUS;
    public static final ForgeConfigSpec.IntValue FADE_START_RADIUS;
    public static final ForgeConfigSpec.IntValue FADE_END_RADIUS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_WEATHER_CHAT;
    public static final ForgeConfigSpec.IntValue SNOW_ELEVATION_THRESHOLD;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Chat Settings
        builder.comment("Proximity Chat Settings").push("chat");
        // Forge checks the stored value against the range 5 to 500, with 50 as the default.
        CHAT_RADIUS = builder
                .comment("Radius in blocks for proximity chat.\nDefault: 50, Range: 5–500")
                .defineInRange("radius", 50, 5, 500);
        QUIET_RADIUS = builder
                .comment("Radius in blocks for quiet mode.\nDefault: 10, Range: 2–100")
                .defineInRange("quietRadius", 10, 2, 100);
        // define() is given no validator here, so any string passes this spec, whether or not it
        // names a ChatFormatting constant.
        PROXIMITY_COLOR = builder
                .comment("Color for proximity chat messages.\nValid values: any ChatFormatting constant.")
                .define("proximityColor", "AQUA");
        GLOBAL_COLOR = builder
                .comment("Color for global chat messages.\nValid values: any ChatFormatting constant.")
                .define("globalColor", "GOLD");
        DISPLAY_NAMES = builder
                .comment("List of player display names in format UUID=prefix+nickname using & color codes.")
                .defineListAllowEmpty("displayNames", new ArrayList<String>(), obj -> obj instanceof String);
        // Each pop closes the matching push. This returns the builder to the top level so the next
        // section's keys are not nested under "chat".
        builder.pop();

        // Prefix Command Settings
        builder.comment("Prefix Command Settings").push("prefix");
        // Stored as free text. The spec does not check it against the three listed modes.
        PREFIX_PERMISSION = builder
                .comment("Who can use /prefix (OP_ONLY, ALL, WHITELIST).")
                .define("prefixPermission", "OP_ONLY");
        PREFIX_WHITELIST = builder
                .comment("Players allowed to use /prefix if prefixPermission = WHITELIST.")
                .defineList("prefixWhitelist", new ArrayList<String>(), o -> o instanceof String);
        PREFIX_FORMAT = builder
                .comment("Format string for prefixes. Use %s as placeholder.")
                .define("prefixFormat", "[%s]");
        PREFIX_DEFAULT_COLOR = builder
                .comment("Default color for prefixes if none specified.")
                .define("prefixDefaultColor", "blue");
        builder.pop();

        // Immersion Settings
        builder.push("immersion");
        WHISPER_FADE_RADIUS = builder
                .comment("Radius for faded whispers (beyond this, whispers are inaudible).")
                .defineInRange("whisperFadeRadius", 20, 1, 100);
        // The start radius (default 30) and the end radius (default 60) have independent ranges of
        // 1 to 200. Nothing here requires the start to stay below the end.
        FADE_START_RADIUS = builder
                .comment("Radius where glitch fading begins")
                .defineInRange("fadeStartRadius", 30, 1, 200);
        FADE_END_RADIUS = builder
                .comment("Radius where glitch fading ends")
                .defineInRange("fadeEndRadius", 60, 1, 200);
        ENABLE_WEATHER_CHAT = builder
                .comment("Enable weather effects in chat")
                .define("enableWeatherChat", true);
        // Limited to Y-levels 64 to 320, with a default of 150.
        SNOW_ELEVATION_THRESHOLD = builder
                .comment("Y-level above which precipitation is treated as snow")
                .defineInRange("snowElevationThreshold", 150, 64, 320);
        builder.pop();

        COMMON_SPEC = builder.build();
    }

    public static void register() {
        // Registers the spec with the mod loading context that is active when this is called,
        // under the COMMON config type.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);
    }
}
