package com.selmetec.youla.base.action.api;

public final class R {

    private R() {
    }
}
