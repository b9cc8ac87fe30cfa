package com.vk.superapp.js.bridges.di.factories;

public final class R {
    private R() { }
}
