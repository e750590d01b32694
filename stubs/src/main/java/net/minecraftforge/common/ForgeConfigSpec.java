// Stand-in for the mod loader's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) { this.values = values; }

    public void load(Config config) {
        for (IntValue value : values) {
            Object read = config == null ? null : config.get(value.path);
            value.value = read instanceof Number number && number.longValue() >= value.min && number.longValue() <= value.max ? number.intValue() : value.defaultValue;
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            values.add(new IntValue(path, defaultValue, min, max));
            return values.get(values.size() - 1);
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class IntValue {
        private final List<String> path;
        private final int defaultValue, min, max;
        private Integer value;

        private IntValue(List<String> path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public Integer get() {
            if (value == null) throw new IllegalStateException("Config value " + path + " read before its config was loaded");
            return value;
        }

        /**
         * Only the held value changes, and nothing is written back to a config file.
         */
        public void set(Integer value) { this.value = value; }
    }
}
