package com.vk.deviceid.contentprovider;

public final class R {
    private R() {
    }
}
