package com.vk.oauth.di;

public final class R {
    private R() {
    }
}
