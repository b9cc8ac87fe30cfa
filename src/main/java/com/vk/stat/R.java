package com.vk.stat;

public final class R {
    private R() {
    }
}
