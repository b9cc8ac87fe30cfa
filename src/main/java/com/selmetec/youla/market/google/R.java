package com.selmetec.youla.market.google;

public final class R  {

    private R() {}
}
