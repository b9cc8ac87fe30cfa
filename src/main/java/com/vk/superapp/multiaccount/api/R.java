package com.vk.superapp.multiaccount.api;

public final class R {
    private R() { }
}
