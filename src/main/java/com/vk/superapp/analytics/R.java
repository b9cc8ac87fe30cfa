package com.vk.superapp.analytics;

public final class R {
    private R() {
    }
}
