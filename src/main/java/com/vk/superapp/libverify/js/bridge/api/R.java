package com.vk.superapp.libverify.js.bridge.api;

public final class R {
    private R() { }
}
