package com.selmetec.youla.market.interfaces;

public final class R {

    private R() {}
}
