/*
 * Supplies StoreBlockMainPageSettingsProvider objects, which take no dependencies. create() always
 * returns one shared factory held in a nested class, and each get() call on it builds a new
 * settings provider through newInstance.
 */
package com.selmetec.youla.store.common.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreBlockMainPageSettingsProvider_Factory implements Factory<StoreBlockMainPageSettingsProvider> {
  @Override
  public StoreBlockMainPageSettingsProvider get() {
    return newInstance();
  }

  public static StoreBlockMainPageSettingsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreBlockMainPageSettingsProvider newInstance() {
    return new StoreBlockMainPageSettingsProvider();
  }

  /**
   * Created lazily when create() first touches this class, and never replaced afterwards.
   */
  private static final class InstanceHolder {
    private static final StoreBlockMainPageSettingsProvider_Factory INSTANCE = new StoreBlockMainPageSettingsProvider_Factory();
  }
}
