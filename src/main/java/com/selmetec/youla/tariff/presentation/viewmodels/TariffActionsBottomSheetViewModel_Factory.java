/*
 * Builds TariffActionsBottomSheetViewModel instances for Dagger from three dependency providers.
 * create wraps the providers in a factory. Each get() pulls one value from every provider and
 * passes them to newInstance, which calls the view model constructor. Because newInstance is
 * static and takes plain values, code that already holds the mapper, interactor and bundle factory
 * can build the view model without any providers.
 */
package com.selmetec.youla.tariff.presentation.viewmodels;

import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.tariff.domain.interactors.ChoiceActionsInteractorImpl;
import com.selmetec.youla.tariff.domain.mappers.TariffChoiceActionsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TariffActionsBottomSheetViewModel_Factory implements Factory<TariffActionsBottomSheetViewModel> {
  private final Provider<TariffChoiceActionsMapper> mapperProvider;

  private final Provider<ChoiceActionsInteractorImpl> interactorProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  /**
   * Private, so a factory is only made through create. The providers are stored without being
   * read, so nothing is resolved until get() runs.
   */
  private TariffActionsBottomSheetViewModel_Factory(Provider<TariffChoiceActionsMapper> mapperProvider, Provider<ChoiceActionsInteractorImpl> interactorProvider, Provider<BundleFactory> bundleFactoryProvider) {  
    this.mapperProvider = mapperProvider;
    this.interactorProvider = interactorProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
  }

  public static TariffActionsBottomSheetViewModel_Factory create(Provider<TariffChoiceActionsMapper> mapperProvider, Provider<ChoiceActionsInteractorImpl> interactorProvider, Provider<BundleFactory> bundleFactoryProvider) {
    return new TariffActionsBottomSheetViewModel_Factory(mapperProvider, interactorProvider, bundleFactoryProvider);
  }

  public static TariffActionsBottomSheetViewModel newInstance(TariffChoiceActionsMapper mapper, ChoiceActionsInteractorImpl interactor, BundleFactory bundleFactory) {
    return new TariffActionsBottomSheetViewModel(mapper, interactor, bundleFactory);
  }

  @Override
  public TariffActionsBottomSheetViewModel get() {
    // Providers are read in constructor order: mapper, then interactor, then bundle factory.
    // newInstance always uses new, so every call yields a separate view model.
    return newInstance(mapperProvider.get(), interactorProvider.get(), bundleFactoryProvider.get());
  }
}
