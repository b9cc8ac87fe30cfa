package com.selmetec.youla.viewedproduct;

public final class R {
    private R() {
    }
}
