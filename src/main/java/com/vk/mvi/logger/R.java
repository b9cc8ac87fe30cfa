package com.vk.mvi.logger;

public final class R {
    private R() {
    }
}
