/*
 * Builds ApplyFilterNewCategoryInteractor instances for Dagger from four providers:
 * RxFilterManager, PresetFilterManager, SchedulersFactory and CategoryInteractorProvider. The
 * constructor or the static create method only stores the providers. Each call to get pulls one
 * value from every provider and passes them to newInstance, which calls the interactor's
 * constructor in that same argument order. The factory keeps no built interactor between calls, so
 * every get returns a new object.
 */
package com.selmetec.youla.filters.domain.interactor;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.providers.CategoryInteractorProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplyFilterNewCategoryInteractor_Factory implements Factory<ApplyFilterNewCategoryInteractor> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<PresetFilterManager> presetFilterManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CategoryInteractorProvider> categoryInteractorProvider;

  public ApplyFilterNewCategoryInteractor_Factory(Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractorProvider> categoryInteractorProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.presetFilterManagerProvider = presetFilterManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public ApplyFilterNewCategoryInteractor get() {
    // Providers are resolved here rather than in the constructor, so each interactor receives
    // whatever its providers return at the moment of the call. The argument order must match the
    // newInstance parameter list, because the values are passed by position.
    return newInstance(rxFilterManagerProvider.get(), presetFilterManagerProvider.get(), schedulersFactoryProvider.get(), categoryInteractorProvider.get());
  }

  /**
   * Static entry point for wiring code; it returns a new factory on every call and stores the four
   * providers without resolving them.
   */
  public static ApplyFilterNewCategoryInteractor_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractorProvider> categoryInteractorProvider) {
    return new ApplyFilterNewCategoryInteractor_Factory(rxFilterManagerProvider, presetFilterManagerProvider, schedulersFactoryProvider, categoryInteractorProvider);
  }

  /**
   * Builds the interactor from values that are already resolved, without Providers; get delegates
   * here, so both paths construct it the same way.
   */
  public static ApplyFilterNewCategoryInteractor newInstance(RxFilterManager rxFilterManager,
      PresetFilterManager presetFilterManager, SchedulersFactory schedulersFactory,
      CategoryInteractorProvider categoryInteractorProvider) {
    return new ApplyFilterNewCategoryInteractor(rxFilterManager, presetFilterManager, schedulersFactory, categoryInteractorProvider);
  }
}
