/*
 * Intercepts the spawner tick's entity-add call so that spawners owned by a spawner block entity
 * stop after a configured number of successful spawns. The redirect reads and increments a counter
 * kept on that block entity. At the limit, it swaps the spawn pool for one empty entry, clears the
 * display entity and sends a block update. Spawners with any other owner are passed straight to
 * the original call.
 */
package com.eldevex.spawnercapacity.mixin;

import com.eldevex.spawnercapacity.SpawnerCapacityConfig;
import com.eldevex.spawnercapacity.SpawnerCapacityData;
import com.mojang.datafixers.util.Either;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(BaseSpawner.class)
public abstract class BaseSpawnerMixin {
    @Shadow
    private SimpleWeightedRandomList<SpawnData> spawnPotentials;

    @Shadow
    private SpawnData nextSpawnData;

    @Shadow
    private Entity displayEntity;

    @Shadow
    public abstract Either<BlockEntity, Entity> getOwner();

    // Counts successful spawns of block spawners and empties the spawner once the configured limit is reached.
    @Redirect(
            method = "serverTick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/level/ServerLevel;tryAddFreshEntityWithPassengers(Lnet/minecraft/world/entity/Entity;)Z")
    )
    private boolean spawnercapacity$countSuccessfulSpawn(ServerLevel level, Entity entity) {
        SpawnerBlockEntity spawnerBlockEntity = spawnercapacity$getSpawnerBlockEntity();

        // Spawners without a spawner block entity owner keep vanilla behaviour and are never
        // counted.
        if (spawnerBlockEntity == null) {
            return level.tryAddFreshEntityWithPassengers(entity);
        }

        SpawnerCapacityData data = (SpawnerCapacityData) spawnerBlockEntity;
        int maxSpawns = SpawnerCapacityConfig.maxSpawns();
        // Catches a count already at or past the limit, for example a stored 7 after the limit was
        // lowered to 5; nothing is added and the spawner is emptied again.
        if (data.spawnercapacity$getSuccessfulSpawns() >= maxSpawns) {
            spawnercapacity$emptySpawner(level, spawnerBlockEntity);
            return false;
        }

        boolean added = level.tryAddFreshEntityWithPassengers(entity);
        if (!added) {
            return false;
        }

        // Only adds that succeeded consume capacity, so a failed add leaves the count unchanged.
        int successfulSpawns = data.spawnercapacity$getSuccessfulSpawns() + 1;
        data.spawnercapacity$setSuccessfulSpawns(successfulSpawns);
        // With a limit of 10, the tenth add makes the count 10 and empties the spawner; the entity
        // stays in the world but false is returned.
        if (successfulSpawns >= maxSpawns) {
            spawnercapacity$emptySpawner(level, spawnerBlockEntity);
            return false;
        }

        return true;
    }

    private SpawnerBlockEntity spawnercapacity$getSpawnerBlockEntity() {
        Either<BlockEntity, Entity> owner = getOwner();
        if (owner == null) {
            return null;
        }

        // Only the left side of the owner can hold a block entity; an entity owner, or a block
        // entity of another type, yields null.
        return owner.left()
                .filter(SpawnerBlockEntity.class::isInstance)
                .map(SpawnerBlockEntity.class::cast)
                .orElse(null);
    }

    /**
     * A single empty SpawnData leaves later ticks nothing to spawn; setChanged gets the change
     * saved and sendBlockUpdated passes the same state so the new spawner data goes out to
     * clients.
     */
    private void spawnercapacity$emptySpawner(ServerLevel level, SpawnerBlockEntity spawnerBlockEntity) {
        SpawnData emptySpawnData = new SpawnData();
        nextSpawnData = emptySpawnData;
        spawnPotentials = SimpleWeightedRandomList.single(emptySpawnData);
        displayEntity = null;

        BlockPos pos = spawnerBlockEntity.getBlockPos();
        BlockState state = level.getBlockState(pos);
        spawnerBlockEntity.setChanged();
        level.sendBlockUpdated(pos, state, state, 4);
    }
}
