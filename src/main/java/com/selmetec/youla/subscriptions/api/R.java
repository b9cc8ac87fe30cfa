package com.selmetec.youla.subscriptions.api;

public final class R {
  private R() {
  }
}
