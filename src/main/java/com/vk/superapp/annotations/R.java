package com.vk.superapp.annotations;

public final class R {
    private R() {
    }
}
