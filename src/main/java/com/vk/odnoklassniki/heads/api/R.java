package com.vk.odnoklassniki.heads.api;

public final class R {
    private R() {
    }
}
