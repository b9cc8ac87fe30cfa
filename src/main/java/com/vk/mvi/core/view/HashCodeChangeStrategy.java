package com.vk.mvi.core.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class HashCodeChangeStrategy implements ChangeStrategy<Object> {

    @NotNull
    public static final HashCodeChangeStrategy INSTANCE = new HashCodeChangeStrategy();

    private HashCodeChangeStrategy() {
    }

    @Override
    public boolean isChanged(@Nullable Object o1, @Nullable Object o2) {
        // Null counts as hash 0, and objects with equal hashes always count as unchanged.
        return (o1 != null ? o1.hashCode() : 0) != (o2 != null ? o2.hashCode() : 0);
    }
}
