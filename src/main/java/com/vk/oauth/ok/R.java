package com.vk.oauth.ok;

public final class R {
    private R() {
    }
}
