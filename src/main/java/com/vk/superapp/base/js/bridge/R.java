package com.vk.superapp.base.js.bridge;

public final class R {
    private R() {
    }
}
