/*
 * Supplies Dagger with SettingsProvider objects through one shared factory instance, whose get
 * builds a new provider on every call.
 */
package com.selmetec.youla.feed.contract;

import dagger.internal.Factory;

public final class SettingsProvider_Factory implements Factory<SettingsProvider> {
  private static final SettingsProvider_Factory INSTANCE = new SettingsProvider_Factory();

  @Override
  public SettingsProvider get() {
    return new SettingsProvider();
  }

  public static SettingsProvider_Factory create() {
    return INSTANCE;
  }
}
