package com.vk.superapp.ipc_client;

public final class R {
    private R() { }
}
