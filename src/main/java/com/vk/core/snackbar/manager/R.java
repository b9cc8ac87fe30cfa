package com.vk.core.snackbar.manager;

public final class R {
    private R() {
    }
}
