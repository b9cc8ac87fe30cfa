package com.selmetec.youla.texts.impl;

public final class R {

    private R() { }
}
