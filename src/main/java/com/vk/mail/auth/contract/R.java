package com.vk.mail.auth.contract;

public final class R {
    private R() {
    }
}
