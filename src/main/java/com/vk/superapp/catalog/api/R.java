package com.vk.superapp.catalog.api;

public final class R {
    private R() { }
}
