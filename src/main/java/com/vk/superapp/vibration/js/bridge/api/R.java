package com.vk.superapp.vibration.js.bridge.api;

public final class R {
    private R() {
    }
}
