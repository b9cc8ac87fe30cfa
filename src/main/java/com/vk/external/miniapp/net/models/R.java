package com.vk.external.miniapp.net.models;

public final class R {
    private R() {
    }
}
