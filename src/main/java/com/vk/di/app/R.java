package com.vk.di.app;

public final class R {
    private R() {
    }
}
