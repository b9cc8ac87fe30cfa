/*
 * Creates AutoAnswersFeatureInfoProviderImpl from a TariffRepository, an AbConfigProvider and an
 * ApiUrlProvider. create() stores one provider per dependency. Each get() calls the providers in
 * that fixed order and hands the results to newInstance(), which passes them by position to the
 * constructor. The factory keeps no built object, so repeated get() calls return distinct
 * instances unless the caller adds scoping.
 */
package com.selmetec.youla.features.additional_services;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.tariff.data.repository.TariffRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoAnswersFeatureInfoProviderImpl_Factory implements Factory<AutoAnswersFeatureInfoProviderImpl> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  // Private, so create() is the only way in. The parameter order here must match the order used in
  // create() and get(), because the three providers are passed by position.
  private AutoAnswersFeatureInfoProviderImpl_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.abConfigProvider = abConfigProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public AutoAnswersFeatureInfoProviderImpl get() {
    // All three providers are resolved on every call. If any of them throws, construction stops
    // before newInstance runs.
    return newInstance(tariffRepositoryProvider.get(), abConfigProvider.get(), apiUrlProvider.get());
  }

  public static AutoAnswersFeatureInfoProviderImpl_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new AutoAnswersFeatureInfoProviderImpl_Factory(tariffRepositoryProvider, abConfigProvider, apiUrlProvider);
  }

  // Takes ready-made dependencies so callers can skip providers. The argument order mirrors the
  // AutoAnswersFeatureInfoProviderImpl constructor.
  public static AutoAnswersFeatureInfoProviderImpl newInstance(TariffRepository tariffRepository,
      AbConfigProvider abConfigProvider, ApiUrlProvider apiUrlProvider) {
    return new AutoAnswersFeatureInfoProviderImpl(tariffRepository, abConfigProvider, apiUrlProvider);
  }
}
