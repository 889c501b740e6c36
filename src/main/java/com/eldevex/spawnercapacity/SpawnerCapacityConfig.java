/*
 * Builds the one server config value, the per-spawner spawn limit (default 10, at least 1), and
 * exposes it through a static getter.
 */
package com.eldevex.spawnercapacity;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class SpawnerCapacityConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.IntValue MAX_SPAWNS = BUILDER
            .comment("Successful entity spawns allowed per mob spawner before its spawned entity data is removed.")
            .defineInRange("maxSpawns", 10, 1, Integer.MAX_VALUE);

    /**
     * Must stay after MAX_SPAWNS, since static fields initialize in order and build only includes
     * values already defined on the builder.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private SpawnerCapacityConfig() {
    }

    public static int maxSpawns() {
        return MAX_SPAWNS.get();
    }
}
