package com.selmetec.youla.base.analytics.pixel;

public final class R {

    private R() {
    }
}
