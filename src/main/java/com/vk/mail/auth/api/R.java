package com.vk.mail.auth.api;

public final class R {
    private R() {
    }
}
