/*
 * Supplies TariffInfoDtoToAnalyticsParamsMapper instances: create() wraps a Gson provider, and
 * each get() resolves a Gson from it and hands it to newInstance, which calls the mapper
 * constructor.
 */
package com.selmetec.youla.features.product.add_product.presentation.mapper;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffInfoDtoToAnalyticsParamsMapper_Factory implements Factory<TariffInfoDtoToAnalyticsParamsMapper> {
  private final Provider<Gson> gson;

  private TariffInfoDtoToAnalyticsParamsMapper_Factory(Provider<Gson> gson) {
    this.gson = gson;
  }

  @Override
  public TariffInfoDtoToAnalyticsParamsMapper get() {
    return newInstance(gson.get());
  }

  public static TariffInfoDtoToAnalyticsParamsMapper_Factory create(Provider<Gson> gson) {
    return new TariffInfoDtoToAnalyticsParamsMapper_Factory(gson);
  }

  /**
   * Static entry point that skips the provider, so a caller already holding a Gson can build the
   * mapper directly; get() routes through here too.
   */
  public static TariffInfoDtoToAnalyticsParamsMapper newInstance(Gson gson) {
    return new TariffInfoDtoToAnalyticsParamsMapper(gson);
  }
}
