package com.vk.superapp.statinteractor.api;

public final class R {
    private R() { }
}
