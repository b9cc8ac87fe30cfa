package com.vk.stat.vk;

public final class R {
    private R() {
    }
}
