/*
 * Gives each spawner block entity a successful-spawn counter that persists with its saved data,
 * and implements the accessor interface over it. Loading and saving run after the block entity's
 * own tag handling, under one extra key.
 */
package com.eldevex.spawnercapacity.mixin;

import com.eldevex.spawnercapacity.SpawnerCapacityData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpawnerBlockEntity.class)
public abstract class SpawnerBlockEntityMixin extends BlockEntity implements SpawnerCapacityData {
    @Unique
    private static final String SPAWN_COUNT_TAG = "SpawnerCapacitySuccessfulSpawns";

    @Unique
    private int spawnercapacity$successfulSpawns;

    /**
     * Needed only so the mixin class can extend BlockEntity; Mixin never calls it.
     */
    private SpawnerBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void spawnercapacity$loadCount(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        // getInt yields 0 when the key is missing, so spawners saved without this key start at
        // zero.
        spawnercapacity$successfulSpawns = tag.getInt(SPAWN_COUNT_TAG);
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void spawnercapacity$saveCount(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        tag.putInt(SPAWN_COUNT_TAG, spawnercapacity$successfulSpawns);
    }

    @Override
    public int spawnercapacity$getSuccessfulSpawns() {
        return spawnercapacity$successfulSpawns;
    }

    @Override
    public void spawnercapacity$setSuccessfulSpawns(int successfulSpawns) {
        // Negative input is clamped to zero with no upper bound; setChanged marks the block entity
        // so the new count is saved.
        spawnercapacity$successfulSpawns = Math.max(0, successfulSpawns);
        setChanged();
    }
}
