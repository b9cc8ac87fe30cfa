package com.vk.superapp.api.dto;

public final class R {
    private R() {
    }
}
