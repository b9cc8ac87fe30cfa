/*
 * Builds ApplyFilterNewCategoryInteractor objects for Dagger from four dependencies: an
 * RxFilterManager, the concrete PresetFilterManagerImpl, a SchedulersFactory and a
 * CategoryInteractorProvider. create() stores one provider per dependency, get() resolves all
 * four, and newInstance passes them to the constructor. Nothing is cached, so each get() makes a
 * new interactor and asks each provider again.
 */
package com.selmetec.youla.impl.internal.domain.interactor;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractorProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.impl.internal.domain.PresetFilterManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplyFilterNewCategoryInteractor_Factory implements Factory<ApplyFilterNewCategoryInteractor> {
  private final Provider<RxFilterManager> managerProvider;

  /**
   * Bound to the implementation class PresetFilterManagerImpl rather than an interface, so the
   * graph must be able to supply that concrete type.
   */
  private final Provider<PresetFilterManagerImpl> presetFilterManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CategoryInteractorProvider> categoryInteractorProvider;

  private ApplyFilterNewCategoryInteractor_Factory(Provider<RxFilterManager> managerProvider,
      Provider<PresetFilterManagerImpl> presetFilterManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractorProvider> categoryInteractorProvider) {
    this.managerProvider = managerProvider;
    this.presetFilterManagerProvider = presetFilterManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public ApplyFilterNewCategoryInteractor get() {
    // Providers are resolved left to right in constructor order; if one throws, the later ones are
    // not asked and no interactor is built.
    return newInstance(managerProvider.get(), presetFilterManagerProvider.get(), schedulersFactoryProvider.get(), categoryInteractorProvider.get());
  }

  public static ApplyFilterNewCategoryInteractor_Factory create(
      Provider<RxFilterManager> managerProvider,
      Provider<PresetFilterManagerImpl> presetFilterManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractorProvider> categoryInteractorProvider) {
    return new ApplyFilterNewCategoryInteractor_Factory(managerProvider, presetFilterManagerProvider, schedulersFactoryProvider, categoryInteractorProvider);
  }

  /**
   * Takes resolved values in the same order as create() takes providers, which matches the
   * constructor's parameter order.
   */
  public static ApplyFilterNewCategoryInteractor newInstance(RxFilterManager manager,
      PresetFilterManagerImpl presetFilterManager, SchedulersFactory schedulersFactory,
      CategoryInteractorProvider categoryInteractorProvider) {
    return new ApplyFilterNewCategoryInteractor(manager, presetFilterManager, schedulersFactory, categoryInteractorProvider);
  }
}
