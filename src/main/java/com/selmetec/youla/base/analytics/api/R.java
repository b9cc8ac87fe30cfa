package com.selmetec.youla.base.analytics.api;

public final class R {

    private R() {
    }
}
