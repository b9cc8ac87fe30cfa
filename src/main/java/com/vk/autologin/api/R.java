package com.vk.autologin.api;

public final class R {

    private R() {
    }
}
