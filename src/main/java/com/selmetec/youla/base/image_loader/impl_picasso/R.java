package com.selmetec.youla.base.image_loader.impl_picasso;

public final class R {
    private R() {
    }
}
