package com.vk.auth.captcha.api;

public final class R {
    private R() {
    }
}
