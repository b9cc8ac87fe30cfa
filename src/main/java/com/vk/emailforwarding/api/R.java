package com.vk.emailforwarding.api;

public final class R {
    private R() {
    }
}
