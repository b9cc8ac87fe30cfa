package com.selmetec.youla.vk;

public final class R {
        private R() {}
}
