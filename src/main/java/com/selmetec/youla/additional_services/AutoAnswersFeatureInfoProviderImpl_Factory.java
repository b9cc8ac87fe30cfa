/*
 * Factory for AutoAnswersFeatureInfoProviderImpl that combines two bindings, a TariffRepository
 * and an AbConfigProvider. get() resolves tariffRepositoryProvider first and then
 * abConfigProvider, and passes them by position to newInstance, which forwards them in the same
 * order to the constructor. No instance is cached, so each get() builds a new object from whatever
 * the two providers return at that moment.
 */
package com.selmetec.youla.additional_services;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.tariff.data.repository.TariffRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoAnswersFeatureInfoProviderImpl_Factory implements Factory<AutoAnswersFeatureInfoProviderImpl> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public AutoAnswersFeatureInfoProviderImpl_Factory(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public AutoAnswersFeatureInfoProviderImpl get() {
    return newInstance(tariffRepositoryProvider.get(), abConfigProvider.get());
  }

  public static AutoAnswersFeatureInfoProviderImpl_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new AutoAnswersFeatureInfoProviderImpl_Factory(tariffRepositoryProvider, abConfigProvider);
  }

  // Both arguments go straight to the constructor. Their types differ, so a mismatched parameter
  // order fails to compile rather than silently swapping the repository and the config provider.
  public static AutoAnswersFeatureInfoProviderImpl newInstance(
      TariffRepository tariffRepository, AbConfigProvider abConfigProvider) {
    return new AutoAnswersFeatureInfoProviderImpl(tariffRepository, abConfigProvider);
  }
}
