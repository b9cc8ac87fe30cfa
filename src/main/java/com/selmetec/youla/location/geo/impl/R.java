package com.selmetec.youla.location.geo.impl;

public final class R {
  private R() { }
  public static final class string {
    public static final int block_number = 2132017427;

    public static final int building = 2132017444;

    private string() { }
  }
}
