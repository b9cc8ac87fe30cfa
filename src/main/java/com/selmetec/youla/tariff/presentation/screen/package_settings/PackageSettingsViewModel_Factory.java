/*
 * Creates PackageSettingsViewModel objects for Dagger from four dependencies: a tariff flow
 * interactor, an empty-item factory, a schedulers factory and a resource provider. create stores
 * their providers. get resolves all four on each call, left to right, and passes them to
 * newInstance, which runs the constructor. Every get therefore returns a fresh view model, with no
 * caching in this class.
 */
package com.selmetec.youla.tariff.presentation.screen.package_settings;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.tariff.presentation.factory.TariffEmptyItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackageSettingsViewModel_Factory implements Factory<PackageSettingsViewModel> {
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<TariffEmptyItemFactory> tariffEmptyItemFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private PackageSettingsViewModel_Factory(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<TariffEmptyItemFactory> tariffEmptyItemFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.tariffEmptyItemFactoryProvider = tariffEmptyItemFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public PackageSettingsViewModel get() {
    // Providers are called in argument order; if, for example, the schedulers factory provider
    // throws, the first two values have already been obtained and the resource provider is never
    // asked.
    return newInstance(tariffFlowInteractorProvider.get(), tariffEmptyItemFactoryProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get());
  }

  public static PackageSettingsViewModel_Factory create(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<TariffEmptyItemFactory> tariffEmptyItemFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new PackageSettingsViewModel_Factory(tariffFlowInteractorProvider, tariffEmptyItemFactoryProvider, schedulersFactoryProvider, resourceProviderProvider);
  }

  /**
   * Usable on its own with ready values; the parameter order mirrors the view model constructor
   * exactly, so reordering that constructor means reordering these parameters and the call in get.
   */
  public static PackageSettingsViewModel newInstance(TariffFlowInteractor tariffFlowInteractor,
      TariffEmptyItemFactory tariffEmptyItemFactory, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider) {
    return new PackageSettingsViewModel(tariffFlowInteractor, tariffEmptyItemFactory, schedulersFactory, resourceProvider);
  }
}
