/*
 * Supplies TariffInfoDtoToAnalyticsParamsMapper objects to Dagger. On each get() call the factory
 * resolves its Gson provider and passes the result through newInstance to the mapper's
 * constructor. The static create and newInstance methods cover, respectively, wiring with a
 * provider and direct construction with a ready Gson.
 */
package com.selmetec.youla.product.presentation.add_product.mapper;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffInfoDtoToAnalyticsParamsMapper_Factory implements Factory<TariffInfoDtoToAnalyticsParamsMapper> {
  private final Provider<Gson> gsonProvider;

  public TariffInfoDtoToAnalyticsParamsMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TariffInfoDtoToAnalyticsParamsMapper get() {
    // Each call gives a fresh mapper, but it shares whatever Gson instance the provider returns.
    return newInstance(gsonProvider.get());
  }

  public static TariffInfoDtoToAnalyticsParamsMapper_Factory create(Provider<Gson> gsonProvider) {
    return new TariffInfoDtoToAnalyticsParamsMapper_Factory(gsonProvider);
  }

  public static TariffInfoDtoToAnalyticsParamsMapper newInstance(Gson gson) {
    return new TariffInfoDtoToAnalyticsParamsMapper(gson);
  }
}
