package com.vk.auth.changepassword;

public final class R {
    private R() {
    }
}
