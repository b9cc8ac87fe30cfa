package com.vk.auth.smartflow.api;

public final class R {

    private R() {
    }
}
