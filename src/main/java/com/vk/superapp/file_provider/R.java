package com.vk.superapp.file_provider;

public final class R {
    private R() { }
}
