// Stand-in for Minecraft's SpawnData: the entity type to spawn, none when empty.
package net.minecraft.world.level;

public record SpawnData(String entityType) {
    public SpawnData() { this(null); }
}
