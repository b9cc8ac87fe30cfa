package com.vk.mvi.core;

public final class R {
    private R() {
    }
}
