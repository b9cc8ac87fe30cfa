package com.selmetec.youla.base.action.impl;

public final class R {

    private R() {
    }
}
