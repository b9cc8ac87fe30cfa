package com.selmetec.youla.base.database.api;

public final class R {

    private R() {
    }
}
