package com.selmetec.youla.location.geo.api;

public final class R {
  private R() { }
}
