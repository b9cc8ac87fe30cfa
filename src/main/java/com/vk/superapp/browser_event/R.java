package com.vk.superapp.browser_event;

public final class R {
    private R() { }
}
