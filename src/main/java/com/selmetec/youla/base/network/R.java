package com.selmetec.youla.base.network;

public final class R {
    private R() {
    }
}
