package com.selmetec.youla.base.push;

public final class R {
  private R() { /* Hide constructor */ }
}
