package com.selmetec.youla.support.api;

public final class R {
  private R() {
  }
}
