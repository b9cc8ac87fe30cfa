/*
 * Dagger-generated factory that builds a RealtyShowMapRouter from one FilterIntentProvider. get
 * fetches the provider's value on each call and passes it through newInstance, with no instance
 * kept here.
 */
package com.selmetec.youla.features.realty.show.domain;

import com.selmetec.youla.filters.api.presentation.FilterIntentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RealtyShowMapRouter_Factory implements Factory<RealtyShowMapRouter> {
  private final Provider<FilterIntentProvider> filterIntentProviderProvider;

  private RealtyShowMapRouter_Factory(Provider<FilterIntentProvider> filterIntentProviderProvider) {
    this.filterIntentProviderProvider = filterIntentProviderProvider;
  }

  @Override
  public RealtyShowMapRouter get() {
    return newInstance(filterIntentProviderProvider.get());
  }

  public static RealtyShowMapRouter_Factory create(
      Provider<FilterIntentProvider> filterIntentProviderProvider) {
    return new RealtyShowMapRouter_Factory(filterIntentProviderProvider);
  }

  /**
   * Lets code that already has a FilterIntentProvider build the router without a provider.
   */
  public static RealtyShowMapRouter newInstance(FilterIntentProvider filterIntentProvider) {
    return new RealtyShowMapRouter(filterIntentProvider);
  }
}
