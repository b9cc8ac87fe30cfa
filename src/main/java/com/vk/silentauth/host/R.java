package com.vk.silentauth.host;

public final class R {
    private R() {
    }
}
