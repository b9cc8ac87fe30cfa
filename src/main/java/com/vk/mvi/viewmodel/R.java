package com.vk.mvi.viewmodel;

public final class R {
    private R() {
    }
}
