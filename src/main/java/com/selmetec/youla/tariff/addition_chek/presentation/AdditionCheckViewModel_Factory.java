/*
 * Builds AdditionCheckViewModel from an interactor, a schedulers factory and a tariff check
 * mapper. create() stores the three providers. get() resolves each of them and forwards the values
 * to newInstance(), which calls the constructor directly.
 */
package com.selmetec.youla.tariff.addition_chek.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.addition_chek.domain.interactor.AdditionCheckInteractor;
import com.selmetec.youla.tariff.domain.mappers.TariffCheckMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: no caching happens here, so each get() creates a separate view model with freshly
 * resolved dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionCheckViewModel_Factory implements Factory<AdditionCheckViewModel> {
  private final Provider<AdditionCheckInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<TariffCheckMapper> mapperProvider;

  private AdditionCheckViewModel_Factory(Provider<AdditionCheckInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffCheckMapper> mapperProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AdditionCheckViewModel get() {
    // Provider order follows the constructor parameters: interactor, schedulers, mapper.
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get(), mapperProvider.get());
  }

  public static AdditionCheckViewModel_Factory create(
      Provider<AdditionCheckInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffCheckMapper> mapperProvider) {
    return new AdditionCheckViewModel_Factory(interactorProvider, schedulersFactoryProvider, mapperProvider);
  }

  /**
   * Can be called with ready-made dependencies, for example to construct the view model without
   * any providers.
   */
  public static AdditionCheckViewModel newInstance(AdditionCheckInteractor interactor,
      SchedulersFactory schedulersFactory, TariffCheckMapper mapper) {
    return new AdditionCheckViewModel(interactor, schedulersFactory, mapper);
  }
}
