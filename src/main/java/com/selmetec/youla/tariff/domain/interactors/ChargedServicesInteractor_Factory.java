/*
 * Builds ChargedServicesInteractor without resolving any of its four repositories: the tariff,
 * feature, banner and info repository providers are forwarded as they are. The interactor can
 * therefore obtain each repository later, and as often as it asks, instead of receiving fixed
 * instances at construction. The scope name on the class is kept only as metadata; this factory
 * creates a new interactor on each get call.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.tariff.data.repository.ChargedServicesBannerRepository;
import com.selmetec.youla.tariff.data.repository.TariffFeatureRepository;
import com.selmetec.youla.tariff.data.repository.TariffInfoRepository;
import com.selmetec.youla.tariff.data.repository.TariffRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class ChargedServicesInteractor_Factory implements Factory<ChargedServicesInteractor> {
  /**
   * Like the three providers below, this is stored untouched and later handed over whole rather
   * than queried here.
   */
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<TariffFeatureRepository> tariffFeatureRepositoryProvider;

  private final Provider<ChargedServicesBannerRepository> chargedServicesBannerRepositoryProvider;

  private final Provider<TariffInfoRepository> tariffInfoRepositoryProvider;

  private ChargedServicesInteractor_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffFeatureRepository> tariffFeatureRepositoryProvider,
      Provider<ChargedServicesBannerRepository> chargedServicesBannerRepositoryProvider,
      Provider<TariffInfoRepository> tariffInfoRepositoryProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.tariffFeatureRepositoryProvider = tariffFeatureRepositoryProvider;
    this.chargedServicesBannerRepositoryProvider = chargedServicesBannerRepositoryProvider;
    this.tariffInfoRepositoryProvider = tariffInfoRepositoryProvider;
  }

  @Override
  public ChargedServicesInteractor get() {
    // No provider.get call happens here, so building the interactor fetches no repository; each
    // repository is obtained only when the interactor itself calls get on the matching provider,
    // and the argument order must match the constructor's four parameters.
    return newInstance(tariffRepositoryProvider, tariffFeatureRepositoryProvider, chargedServicesBannerRepositoryProvider, tariffInfoRepositoryProvider);
  }

  public static ChargedServicesInteractor_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffFeatureRepository> tariffFeatureRepositoryProvider,
      Provider<ChargedServicesBannerRepository> chargedServicesBannerRepositoryProvider,
      Provider<TariffInfoRepository> tariffInfoRepositoryProvider) {
    // Providers are kept as given, with no null check, so a missing provider surfaces only when
    // the interactor later uses it.
    return new ChargedServicesInteractor_Factory(tariffRepositoryProvider, tariffFeatureRepositoryProvider, chargedServicesBannerRepositoryProvider, tariffInfoRepositoryProvider);
  }

  /**
   * Parameters are typed as javax.inject.Provider; the dagger.internal.Provider fields are
   * accepted by this call because that type is a subtype of the javax one.
   */
  public static ChargedServicesInteractor newInstance(
      javax.inject.Provider<TariffRepository> tariffRepositoryProvider,
      javax.inject.Provider<TariffFeatureRepository> tariffFeatureRepositoryProvider,
      javax.inject.Provider<ChargedServicesBannerRepository> chargedServicesBannerRepositoryProvider,
      javax.inject.Provider<TariffInfoRepository> tariffInfoRepositoryProvider) {
    return new ChargedServicesInteractor(tariffRepositoryProvider, tariffFeatureRepositoryProvider, chargedServicesBannerRepositoryProvider, tariffInfoRepositoryProvider);
  }
}
