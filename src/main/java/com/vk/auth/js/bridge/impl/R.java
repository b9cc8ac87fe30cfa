package com.vk.auth.js.bridge.impl;

public final class R {

    private R() {
    }
}
