package com.vk.core.store.room;

public final class R {
    private R() {
    }
}
