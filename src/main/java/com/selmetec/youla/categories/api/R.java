package com.selmetec.youla.categories.api;

public final class R {
    private R() {}
}
