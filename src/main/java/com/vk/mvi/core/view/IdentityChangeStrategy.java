/*
 * Reports a change only when the two arguments are different references, ignoring equals and
 * hashCode.
 */
package com.vk.mvi.core.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class IdentityChangeStrategy implements ChangeStrategy<Object> {

    @NotNull
    public static final IdentityChangeStrategy INSTANCE = new IdentityChangeStrategy();

    private IdentityChangeStrategy() {
    }

    @Override
    public boolean isChanged(@Nullable Object oldValue, @Nullable Object newValue) {
        // Two nulls compare as unchanged, while equal but distinct objects count as changed.
        return oldValue != newValue;
    }
}
