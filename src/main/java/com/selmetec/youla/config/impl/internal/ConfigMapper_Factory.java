/*
 * Supplies ConfigMapper objects, each built around the Gson instance its one provider returns at
 * get() time. No mapper is cached, so each get() makes a new one.
 */
package com.selmetec.youla.config.impl.internal;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigMapper_Factory implements Factory<ConfigMapper> {
  private final Provider<Gson> gsonProvider;

  private ConfigMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConfigMapper get() {
    return newInstance(gsonProvider.get());
  }

  /**
   * Only way to obtain the factory, since its constructor is private.
   */
  public static ConfigMapper_Factory create(Provider<Gson> gsonProvider) {
    return new ConfigMapper_Factory(gsonProvider);
  }

  public static ConfigMapper newInstance(Gson gson) {
    return new ConfigMapper(gson);
  }
}
