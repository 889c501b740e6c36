/*
 * Mod entry point; the loader constructs it with the mod's container, and it registers the
 * spawn-limit spec as a server-type config.
 */
package com.eldevex.spawnercapacity;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(SpawnerCapacity.MOD_ID)
public final class SpawnerCapacity {
    public static final String MOD_ID = "spawnercapacity";

    public SpawnerCapacity(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.SERVER, SpawnerCapacityConfig.SPEC);
    }
}
