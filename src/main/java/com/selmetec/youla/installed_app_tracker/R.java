package com.selmetec.youla.installed_app_tracker;

public final class R {
  private R() {
  }
}
