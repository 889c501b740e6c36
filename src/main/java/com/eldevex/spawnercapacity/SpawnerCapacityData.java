/*
 * Accessor that the spawner block entity mixin implements, so spawner code can reach its
 * successful-spawn count by casting.
 */
package com.eldevex.spawnercapacity;

public interface SpawnerCapacityData {
    int spawnercapacity$getSuccessfulSpawns();

    void spawnercapacity$setSuccessfulSpawns(int successfulSpawns);
}
