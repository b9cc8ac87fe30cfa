package com.vk.auth.oauth;

public final class R {

    private R() {
    }
}
