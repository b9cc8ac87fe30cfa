package com.selmetec.youla.market.huawei;

public final class R  {

    private R() {}
}
