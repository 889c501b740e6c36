// Stand-in for Minecraft's BaseSpawner: spawns one entity a tick while its spawn data names a type.
package net.minecraft.world.level;

import com.mojang.datafixers.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.random.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;

public abstract class BaseSpawner {
    private SimpleWeightedRandomList<SpawnData> spawnPotentials = SimpleWeightedRandomList.single(new SpawnData());
    private SpawnData nextSpawnData = new SpawnData();
    private Entity displayEntity;

    public void setEntityId(String entityType) {
        nextSpawnData = new SpawnData(entityType);
        spawnPotentials = SimpleWeightedRandomList.single(nextSpawnData);
    }

    /**
     * Spawns one entity every tick, with none of Minecraft's delay, player range or nearby-entity
     * limit.
     */
    public void serverTick(ServerLevel level, BlockPos pos) {
        if (nextSpawnData.entityType() != null) {
            level.tryAddFreshEntityWithPassengers(new Entity());
            nextSpawnData = spawnPotentials.entry();
        }
    }

    public abstract Either<BlockEntity, Entity> getOwner();
}
