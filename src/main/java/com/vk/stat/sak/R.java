package com.vk.stat.sak;

public final class R {
    private R() {
    }
}
