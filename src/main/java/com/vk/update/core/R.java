package com.vk.update.core;

public final class R {
    private R() {
    }
}
