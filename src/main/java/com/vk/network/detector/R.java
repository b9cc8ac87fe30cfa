package com.vk.network.detector;

public final class R {
    private R() {
    }
}
