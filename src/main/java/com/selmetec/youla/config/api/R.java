package com.selmetec.youla.config.api;

public final class R {
    private R() {}
}
