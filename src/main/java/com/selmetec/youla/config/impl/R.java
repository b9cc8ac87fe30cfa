package com.selmetec.youla.config.impl;

public final class R {
    private R() {}
}
