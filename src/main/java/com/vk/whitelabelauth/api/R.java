package com.vk.whitelabelauth.api;

public final class R {
    private R() {
    }
}
