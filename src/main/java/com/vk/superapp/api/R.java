package com.vk.superapp.api;

public final class R {
    private R() {
    }
}
