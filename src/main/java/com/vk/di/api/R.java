package com.vk.di.api;

public final class R {
    private R() {
    }
}
