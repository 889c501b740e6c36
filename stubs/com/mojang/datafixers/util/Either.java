// Stand-in for DataFixerUpper's Either: only the left side is used here.
package com.mojang.datafixers.util;

import java.util.*;

public record Either<L, R>(Optional<L> left) {
    public static <L, R> Either<L, R> left(L value) { return new Either<>(Optional.of(value)); }
}
