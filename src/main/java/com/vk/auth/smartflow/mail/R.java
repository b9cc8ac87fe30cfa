package com.vk.auth.smartflow.mail;

public final class R {

    private R() {
    }
}
