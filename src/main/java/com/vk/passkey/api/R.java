package com.vk.passkey.api;

public final class R {
    private R() {
    }
}
