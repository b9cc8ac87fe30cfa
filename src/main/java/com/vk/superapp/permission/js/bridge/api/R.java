package com.vk.superapp.permission.js.bridge.api;

public final class R {
    private R() { }
}
