package com.vk.superapp.local.storage.js.bridge.api;

public final class R {
    private R() { }
}
