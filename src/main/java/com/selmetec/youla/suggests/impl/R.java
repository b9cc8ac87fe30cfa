package com.selmetec.youla.suggests.impl;

public final class R {
  private R() {
  }
}
