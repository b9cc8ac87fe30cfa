package com.vk.superapp.analytics.js.bridge.api;

public final class R {
    private R() {
    }
}
