// Stand-in for Minecraft's SpawnerBlockEntity: a block entity that owns a BaseSpawner.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class SpawnerBlockEntity extends BlockEntity {
    private final BaseSpawner spawner = new BaseSpawner() {
        public Either<BlockEntity, Entity> getOwner() { return Either.left(SpawnerBlockEntity.this); }
    };

    public SpawnerBlockEntity(BlockPos pos, BlockState blockState) { super(new BlockEntityType<>(), pos, blockState); }
    public BaseSpawner getSpawner() { return spawner; }
    /**
     * Both empty here; Minecraft reads and writes the spawner's data through the tag.
     */
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
}
