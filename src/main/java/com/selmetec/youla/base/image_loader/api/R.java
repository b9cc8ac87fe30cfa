package com.selmetec.youla.base.image_loader.api;

public final class R {
    private R() {
    }
}
