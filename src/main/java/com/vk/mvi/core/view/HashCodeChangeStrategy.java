/*
 * Reports a change only when the two values' hash codes differ, through one shared instance.
 */
package com.vk.mvi.core.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class HashCodeChangeStrategy implements ChangeStrategy<Object> {

    @NotNull
    public static final HashCodeChangeStrategy INSTANCE = new HashCodeChangeStrategy();

    private HashCodeChangeStrategy() {
    }

    @Override
    public boolean isChanged(@Nullable Object oldValue, @Nullable Object newValue) {
        // Null hashes as 0, so null and a value hashing to 0 compare as unchanged.
        return (oldValue != null ? oldValue.hashCode() : 0) != (newValue != null ? newValue.hashCode() : 0);
    }
}
