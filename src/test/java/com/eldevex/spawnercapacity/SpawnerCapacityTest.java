/*
 * Tests that the mod caps successful spawns per spawner block at the configured maxSpawns of 2:
 * refused spawns don't count, the count survives a save and load, and spawners owned by an entity
 * are never capped.
 */
package com.eldevex.spawnercapacity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.datafixers.util.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import org.junit.jupiter.api.*;

class SpawnerCapacityTest {
    @BeforeAll
    static void loadModWithMaxSpawnsTwo() throws Exception {
        Path config = Path.of("world/serverconfig/spawnercapacity-server.toml");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "maxSpawns = 2");
        Main.loadMods(SpawnerCapacity.class);
        Files.delete(config);
    }

    @Test
    void countsSavesAndEmptiesSpawnerBlocks() {
        var level = new ServerLevel();
        var refusingLevel = new ServerLevel() {
            public boolean tryAddFreshEntityWithPassengers(Entity entity) { return false; }
        };
        var spawner = new SpawnerBlockEntity(null, null);
        var loaded = new SpawnerBlockEntity(null, null);
        var tag = new CompoundTag();
        spawner.getSpawner().setEntityId("zombie");
        loaded.getSpawner().setEntityId("zombie");
        // A refused spawn must not count, or the level would end with only 1 entity.
        spawner.getSpawner().serverTick(refusingLevel, null);
        for (int tick = 0; tick < 4; tick++) {
            spawner.getSpawner().serverTick(level, null);
        }
        spawner.saveAdditional(tag, null);
        loaded.loadAdditional(tag, null);
        loaded.getSpawner().serverTick(level, null);
        // Four ticks add only 2 entities, and the loaded copy adds none because it read the count
        // of 2 from the tag.
        assertEquals(2, level.entities.size());
        SpawnerCapacityData data = (SpawnerCapacityData) loaded;
        data.spawnercapacity$setSuccessfulSpawns(-1);
        assertEquals(0, data.spawnercapacity$getSuccessfulSpawns());
    }

    @Test
    void neverCountsSpawnersOwnedByEntities() {
        var level = new ServerLevel();
        var minecartSpawner = new BaseSpawner() {
            public Either<BlockEntity, Entity> getOwner() { return new Either<>(Optional.empty()); }
        };
        minecartSpawner.setEntityId("zombie");
        for (int tick = 0; tick < 3; tick++) {
            minecartSpawner.serverTick(level, null);
        }
        // All 3 ticks spawn, past the cap of 2, because the owner holds no block entity.
        assertEquals(3, level.entities.size());
    }
}
