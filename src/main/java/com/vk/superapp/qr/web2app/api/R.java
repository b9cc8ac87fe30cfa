package com.vk.superapp.qr.web2app.api;

public final class R {
    private R() { }
}
