package com.selmetec.youla.base.analytics.impl;

public final class R {

    private R() {
    }
}
