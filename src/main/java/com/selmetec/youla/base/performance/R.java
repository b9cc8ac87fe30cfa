package com.selmetec.youla.base.performance;

public final class R {
    private R() {
    }
}
