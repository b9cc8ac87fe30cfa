package com.vk.odnoklassniki.core;

public final class R {
    private R() {
    }
}
