package com.vk.superapp.verification.account.api;

public final class R {
    private R() {
    }
}
