package com.vk.superapp.common.js.bridge.api;

public final class R {
    private R() { }
}
