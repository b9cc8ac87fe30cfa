package com.vk.superapp.advertisement.api;

public final class R {
    private R() {
    }
}
