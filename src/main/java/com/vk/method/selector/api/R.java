package com.vk.method.selector.api;

public final class R {
    private R() {
    }
}
