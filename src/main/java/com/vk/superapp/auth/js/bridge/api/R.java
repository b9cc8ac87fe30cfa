package com.vk.superapp.auth.js.bridge.api;

public final class R {
    private R() {
    }
}
