package com.selmetec.youla.base.media_picker;

public final class R {
    private R() {
    }
}
