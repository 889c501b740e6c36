// Stand-in for Minecraft's ServerLevel: holds the entities added to it.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel {
    public final List<Entity> entities = new ArrayList<>();

    /**
     * Always true here; Minecraft refuses already-loaded UUIDs.
     */
    public boolean tryAddFreshEntityWithPassengers(Entity entity) { return entities.add(entity); }
    public BlockState getBlockState(BlockPos pos) { return new BlockState(); }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
}
