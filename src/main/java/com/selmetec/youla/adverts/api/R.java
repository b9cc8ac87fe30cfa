package com.selmetec.youla.adverts.api;

public final class R {
    private R() {}
}
