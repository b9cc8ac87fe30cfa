package com.vk.superapp.health.js.bridge.api;

public final class R {
    private R() { }
}
