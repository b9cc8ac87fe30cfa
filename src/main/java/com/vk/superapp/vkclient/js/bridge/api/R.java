package com.vk.superapp.vkclient.js.bridge.api;

public final class R {
    private R() {
    }
}
