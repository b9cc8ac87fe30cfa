package com.selmetec.youla.dome;

public final class R {
  private R() {}
}
