package com.selmetec.youla.base.design_compose;

public final class R {
  private R() {}
}
