package com.vk.auth.verification.libverify.common;

public final class R {

    private R() {
    }
}
