package com.vk.mvi.androidx;

public final class R {
    private R() {
    }
}
