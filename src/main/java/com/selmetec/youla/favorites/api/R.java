package com.selmetec.youla.favorites.api;

public final class R {
  private R() {}
}
