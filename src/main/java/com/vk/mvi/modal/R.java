package com.vk.mvi.modal;

public final class R {
    private R() {
    }
}
