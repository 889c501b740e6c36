// Stand-in for NeoForge's ModConfigSpec: the loaded config file, each value read into its range.
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec extends Properties {
    public interface IntValue { int get(); }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder comment(String comment) { return this; }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return () -> Math.max(min, Math.min(max, Integer.parseInt(spec.getProperty(path, String.valueOf(defaultValue))))); }
        public ModConfigSpec build() { return spec; }
    }
}
