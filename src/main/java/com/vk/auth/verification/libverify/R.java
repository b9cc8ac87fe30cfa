package com.vk.auth.verification.libverify;

public final class R {

    private R() {
    }
}
