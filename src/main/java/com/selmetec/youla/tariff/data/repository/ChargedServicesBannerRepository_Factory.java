/*
 * Supplies ChargedServicesBannerRepository objects: create() wraps a provider of the banner API,
 * and each get() call draws one API from that provider and hands it to newInstance(), which calls
 * the repository constructor. Nothing is cached here, so every get() yields a new repository. The
 * PaymentsServicesScope named in ScopeMetadata is only recorded on the class.
 */
package com.selmetec.youla.tariff.data.repository;

import com.selmetec.youla.tariff.data.api.ChargedServicesBannerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class ChargedServicesBannerRepository_Factory implements Factory<ChargedServicesBannerRepository> {
  private final Provider<ChargedServicesBannerApi> apiProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private ChargedServicesBannerRepository_Factory(Provider<ChargedServicesBannerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChargedServicesBannerRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ChargedServicesBannerRepository_Factory create(
      Provider<ChargedServicesBannerApi> apiProvider) {
    return new ChargedServicesBannerRepository_Factory(apiProvider);
  }

  public static ChargedServicesBannerRepository newInstance(ChargedServicesBannerApi api) {
    return new ChargedServicesBannerRepository(api);
  }
}
