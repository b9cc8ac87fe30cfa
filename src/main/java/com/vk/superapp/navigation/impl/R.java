package com.vk.superapp.navigation.impl;

public final class R {
    private R() { }
}
