package com.selmetec.youla.base.database.impl;

public final class R {
    private R() { }
}
