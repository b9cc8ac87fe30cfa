package com.vk.di.core;

public final class R {
    private R() {
    }
}
