package com.vk.superapp.vkhealth.permissions.api;

public final class R {
    private R() {
    }
}
