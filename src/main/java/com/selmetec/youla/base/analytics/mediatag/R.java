package com.selmetec.youla.base.analytics.mediatag;

public final class R {

    private R() {
    }
}
