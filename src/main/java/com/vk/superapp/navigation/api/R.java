package com.vk.superapp.navigation.api;

public final class R {
    private R() { }
}
