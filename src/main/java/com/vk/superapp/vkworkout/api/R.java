package com.vk.superapp.vkworkout.api;

public final class R {
    private R() {
    }
}
