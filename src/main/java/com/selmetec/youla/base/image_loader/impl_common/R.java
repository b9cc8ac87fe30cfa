package com.selmetec.youla.base.image_loader.impl_common;

public final class R {
    private R() {
    }
}
