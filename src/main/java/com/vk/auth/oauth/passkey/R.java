package com.vk.auth.oauth.passkey;

public final class R {

    private R() {
    }
}
