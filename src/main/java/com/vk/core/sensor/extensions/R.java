package com.vk.core.sensor.extensions;

public final class R {
    private R() {
    }
}
