package com.selmetec.youla.market.universal;

public final class R {
    private R() {}
}
