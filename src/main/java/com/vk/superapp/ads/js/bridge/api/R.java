package com.vk.superapp.ads.js.bridge.api;

public final class R {
    private R() {
    }
}
