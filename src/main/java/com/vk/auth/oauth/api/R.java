package com.vk.auth.oauth.api;

public final class R {

    private R() {
    }
}
