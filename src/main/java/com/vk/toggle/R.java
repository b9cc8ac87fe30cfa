package com.vk.toggle;

public final class R {
    private R() {
    }
}
