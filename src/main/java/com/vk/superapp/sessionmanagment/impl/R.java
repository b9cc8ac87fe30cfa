package com.vk.superapp.sessionmanagment.impl;

public final class R {
    private R() { }
}
