package com.vk.dataset;

public final class R {
    private R() {
    }
}
