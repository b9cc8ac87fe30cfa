package com.vk.superapp.core.js.bridge.api;

public final class R {
    private R() { }
}
