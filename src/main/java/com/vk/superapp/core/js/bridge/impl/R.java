package com.vk.superapp.core.js.bridge.impl;

public final class R {
    private R() { }
}
