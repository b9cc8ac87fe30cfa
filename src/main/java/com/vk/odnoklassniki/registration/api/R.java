package com.vk.odnoklassniki.registration.api;

public final class R {
    private R() {
    }
}
