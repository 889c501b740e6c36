// Stand-in for Minecraft's SimpleWeightedRandomList: a list of one entry.
package net.minecraft.util.random;

public record SimpleWeightedRandomList<E>(E entry) {
    public static <E> SimpleWeightedRandomList<E> single(E entry) { return new SimpleWeightedRandomList<>(entry); }
}
