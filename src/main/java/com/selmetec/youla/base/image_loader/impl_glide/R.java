package com.selmetec.youla.base.image_loader.impl_glide;

public final class R {
    private R() {
    }
}
