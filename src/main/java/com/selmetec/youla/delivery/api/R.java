package com.selmetec.youla.delivery.api;

public final class R {
    private R() {}
}
