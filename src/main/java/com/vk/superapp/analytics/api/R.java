package com.vk.superapp.analytics.api;

public final class R {
    private R() {
    }
}
