package com.vk.superapp.perf;

public final class R {
    private R() { }
}
