/*
 * Supplies PromoCodeConsumer objects for Dagger: get() resolves a Gson and a PushAnalytics from
 * the stored providers and passes them to newInstance, building a fresh consumer on each call.
 */
package com.selmetec.youla.channels;

import com.selmetec.youla.analitycs.PushAnalytics;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodeConsumer_Factory implements Factory<PromoCodeConsumer> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  public PromoCodeConsumer_Factory(Provider<Gson> gsonProvider,
      Provider<PushAnalytics> pushAnalyticsProvider) {
    this.gsonProvider = gsonProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
  }

  @Override
  public PromoCodeConsumer get() {
    // Provider lookups happen here, not at construction, so any failure inside a provider surfaces
    // only when a consumer is requested.
    return newInstance(gsonProvider.get(), pushAnalyticsProvider.get());
  }

  public static PromoCodeConsumer_Factory create(Provider<Gson> gsonProvider,
      Provider<PushAnalytics> pushAnalyticsProvider) {
    return new PromoCodeConsumer_Factory(gsonProvider, pushAnalyticsProvider);
  }

  public static PromoCodeConsumer newInstance(Gson gson, PushAnalytics pushAnalytics) {
    return new PromoCodeConsumer(gson, pushAnalytics);
  }
}
