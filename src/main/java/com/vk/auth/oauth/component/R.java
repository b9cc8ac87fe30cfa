package com.vk.auth.oauth.component;

public final class R {

    private R() {
    }
}
