// Stand-in for FML's ModContainer: loads a mod's config from world/serverconfig when the file is there.
package net.neoforged.fml;

import java.io.*;
import java.nio.file.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) { this.modId = modId; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = Path.of("world/serverconfig/" + modId + "-server.toml");
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                spec.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
