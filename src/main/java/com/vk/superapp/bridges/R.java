package com.vk.superapp.bridges;

public final class R {
    private R() {
    }
}
