package com.vk.core.preference;

public final class R {
    private R() {
    }
}
