package com.vk.silentauthbylogin.api;

public final class R {
    private R() {
    }
}
