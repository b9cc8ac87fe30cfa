/*
 * Builds CentrifugeEventMapper objects around a Gson instance. Each get call takes a Gson from the
 * provider and constructs a new mapper through newInstance.
 */
package com.selmetec.youla.channels.mapper;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CentrifugeEventMapper_Factory implements Factory<CentrifugeEventMapper> {
  private final Provider<Gson> gsonProvider;

  private CentrifugeEventMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CentrifugeEventMapper get() {
    // Nothing is cached here, so every call yields a separate mapper.
    return newInstance(gsonProvider.get());
  }

  public static CentrifugeEventMapper_Factory create(Provider<Gson> gsonProvider) {
    return new CentrifugeEventMapper_Factory(gsonProvider);
  }

  public static CentrifugeEventMapper newInstance(Gson gson) {
    return new CentrifugeEventMapper(gson);
  }
}
