package com.vk.superapp.sessionmanagment.api;

public final class R {
    private R() { }
}
