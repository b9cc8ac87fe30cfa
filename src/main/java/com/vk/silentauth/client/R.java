package com.vk.silentauth.client;

public final class R {
    private R() {
    }
}
