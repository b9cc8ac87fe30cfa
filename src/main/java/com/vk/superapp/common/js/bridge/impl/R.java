package com.vk.superapp.common.js.bridge.impl;

public final class R {
    private R() { }
}
