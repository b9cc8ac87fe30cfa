package com.vk.superapp.js.bridge;

public final class R {
    private R() { }
}
