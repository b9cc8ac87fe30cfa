/*
 * Dagger factory that builds an ExternalPromocodesMapper from three injected dependencies. The
 * container calls create once with the three providers, and afterwards each get pulls one value
 * from every provider and passes them to newInstance. Nothing is cached here, so every get call
 * returns a new mapper. Whether the dependencies themselves are shared depends on how their
 * providers are scoped.
 */
package com.selmetec.youla.external_promocodes;

import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalPromocodesMapper_Factory implements Factory<ExternalPromocodesMapper> {
  private final Provider<YAccountManager> amProvider;

  private final Provider<ResourceProvider> rpProvider;

  private final Provider<YAdapterItemFactory> aifProvider;

  public ExternalPromocodesMapper_Factory(
      Provider<YAccountManager> amProvider,
      Provider<ResourceProvider> rpProvider,
      Provider<YAdapterItemFactory> aifProvider) {
    this.amProvider = amProvider;
    this.rpProvider = rpProvider;
    this.aifProvider = aifProvider;
  }

  @Override
  public ExternalPromocodesMapper get() {
    // Providers are read in the same order as the mapper constructor's parameters, so a new or
    // reordered constructor argument must be changed here and in both static methods.
    return newInstance(amProvider.get(), rpProvider.get(), aifProvider.get());
  }

  public static ExternalPromocodesMapper_Factory create(
      Provider<YAccountManager> amProvider,
      Provider<ResourceProvider> rpProvider,
      Provider<YAdapterItemFactory> aifProvider) {
    return new ExternalPromocodesMapper_Factory(amProvider, rpProvider, aifProvider);
  }

  /**
   * Builds a mapper directly from ready values, skipping the providers, so code outside the
   * container can reuse the same construction path.
   */
  public static ExternalPromocodesMapper newInstance(
      YAccountManager am, ResourceProvider rp, YAdapterItemFactory aif) {
    return new ExternalPromocodesMapper(am, rp, aif);
  }
}
