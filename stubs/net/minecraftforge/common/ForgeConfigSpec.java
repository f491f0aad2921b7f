// Stand-in for Forge's ForgeConfigSpec (Forge is not served here): values keyed by their dotted path,
// read from a loaded config, the default where it lacks a valid one.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;

/**
 * Collects values declared between push and pop under dotted paths, and setConfig points each one
 * at a parsed config. A value that is missing, of the wrong type or out of range takes its default
 * in memory only; unlike Forge, which corrects and saves the file, this stub writes nothing back.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void setConfig(Config config) {
        for (ConfigValue<?> value : values)
            value.load(config);
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(String path, T defaultValue, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        void load(Config config) {
            Object read = config.get(path);
            value = valid.test(read) ? (T) read : defaultValue;
        }

        public T get() {
            if (value == null)
                throw new IllegalStateException(path + " is read before its config is loaded");
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue, read -> read instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue, read -> read instanceof Integer i && i >= min && i <= max);
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /** Comments only go into a written file; this stand-in writes none. */
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(path(key), defaultValue));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(path(key), defaultValue, min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }

        private String path(String key) {
            return section.isEmpty() ? key : String.join(".", section) + "." + key;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }
}
