package com.vk.mvi.core.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class IdentityChangeStrategy implements ChangeStrategy<Object> {

    @NotNull
    public static final IdentityChangeStrategy INSTANCE = new IdentityChangeStrategy();

    private IdentityChangeStrategy() {
    }

    @Override
    public boolean isChanged(@Nullable Object o1, @Nullable Object o2) {
        // Compares references, so an equal but distinct instance still counts as changed.
        return o1 != o2;
    }
}
