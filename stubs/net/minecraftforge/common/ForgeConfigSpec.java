// Stand-in for Forge's ForgeConfigSpec (Forge is the host and is not served here); NightConfig
// does the TOML file work.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    /** Comments by the path of the section or value that they stand over. */
    private final Map<List<String>, String> comments = new HashMap<>();

    /**
     * Loads the file, sets each missing or rejected value to its default, writes the comments and
     * saves the file. The values return the file's values from then on.
     */
    public void load(CommentedFileConfig file) {
        file.load();
        values.forEach(value -> value.load(file));
        comments.forEach(file::setComment);
        file.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private List<String> path = new ArrayList<>();
        private String comment;

        /** Comments the next push or define. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path = key(name);
            return this;
        }

        public Builder pop() {
            path = path.subList(0, path.size() - 1);
            return this;
        }

        /** The file's value must have the default's type. */
        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(), name, defaultValue, defaultValue.getClass()::isInstance);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, Boolean.class::isInstance);
        }

        /** The file's value must be an int within [min, max]. */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
        }

        /** The file's value must be a non-empty list whose elements all pass the check. */
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                Predicate<Object> elementCheck) {
            return add(new ConfigValue<>(), name, defaultValue,
                    o -> o instanceof List<?> list && !list.isEmpty() && list.stream().allMatch(elementCheck));
        }

        /** As defineList, but an empty list passes. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue,
                Predicate<Object> elementCheck) {
            return add(new ConfigValue<>(), name, defaultValue,
                    o -> o instanceof List<?> list && list.stream().allMatch(elementCheck));
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> check) {
            value.path = key(name);
            value.defaultValue = value.value = defaultValue;
            value.check = check;
            spec.values.add(value);
            return value;
        }

        /** The path of name in the current section; takes the pending comment. */
        private List<String> key(String name) {
            // A dotted name stays one key here, unlike Forge, which splits it on dots into nested
            // sections.
            List<String> key = new ArrayList<>(path);
            key.add(name);
            spec.comments.put(key, comment);
            comment = null;
            return key;
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T defaultValue;
        T value;
        Predicate<Object> check;

        /** The default until the config file is loaded, then the file's value. */
        public T get() {
            // This gives the default before loading, unlike Forge, which throws when a value is
            // read before its config is loaded.
            return value;
        }

        private void load(CommentedFileConfig file) {
            if (!check.test(file.get(path))) {
                file.set(path, defaultValue);
            }
            value = file.get(path);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
