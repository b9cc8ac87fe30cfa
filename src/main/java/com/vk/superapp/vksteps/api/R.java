package com.vk.superapp.vksteps.api;

public final class R {
    private R() {
    }
}
