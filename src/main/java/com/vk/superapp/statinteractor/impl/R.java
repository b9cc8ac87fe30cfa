package com.vk.superapp.statinteractor.impl;

public final class R {
    private R() { }
}
