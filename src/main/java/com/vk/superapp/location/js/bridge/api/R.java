package com.vk.superapp.location.js.bridge.api;

public final class R {
    private R() { }
}
