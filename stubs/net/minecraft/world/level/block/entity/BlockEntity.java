// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
    private final BlockPos pos;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) { this.pos = pos; }
    public BlockPos getBlockPos() { return pos; }
    /**
     * Empty; Minecraft marks the chunk unsaved.
     */
    public void setChanged() {}
}
