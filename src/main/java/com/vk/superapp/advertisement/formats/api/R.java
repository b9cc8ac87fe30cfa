package com.vk.superapp.advertisement.formats.api;

public final class R {
    private R() {
    }
}
