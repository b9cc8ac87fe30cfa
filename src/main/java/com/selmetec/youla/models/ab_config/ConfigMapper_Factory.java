/*
 * Factory that builds a ConfigMapper around a Gson. get pulls a Gson from the provider on each
 * call, while newInstance takes one directly.
 */
package com.selmetec.youla.models.ab_config;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class ConfigMapper_Factory implements Factory<ConfigMapper> {
  private final Provider<Gson> gsonProvider;

  public ConfigMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConfigMapper get() {
    // A new mapper is built on every get call, not cached.
    return newInstance(gsonProvider.get());
  }

  public static ConfigMapper_Factory create(Provider<Gson> gsonProvider) {
    return new ConfigMapper_Factory(gsonProvider);
  }

  public static ConfigMapper newInstance(Gson gson) {
    return new ConfigMapper(gson);
  }
}
