package com.selmetec.youla.infoblock.api;

public final class R {
    private R() {
    }
}
