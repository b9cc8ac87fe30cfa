/*
 * Supplies TariffCheckViewModel instances to Dagger from three providers: a TariffFlowInteractor,
 * a TariffEmptyItemFactory and a SchedulersFactory. get pulls one value from each provider and
 * passes them to newInstance, which calls the constructor with the arguments in that order.
 */
package com.selmetec.youla.tariff.presentation.screen.check;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.tariff.presentation.factory.TariffEmptyItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TariffCheckViewModel_Factory implements Factory<TariffCheckViewModel> {
  private final Provider<TariffFlowInteractor> interactorProvider;

  private final Provider<TariffEmptyItemFactory> emptyItemFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private TariffCheckViewModel_Factory(Provider<TariffFlowInteractor> interactorProvider,
      Provider<TariffEmptyItemFactory> emptyItemFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.emptyItemFactoryProvider = emptyItemFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Each call builds a new view model, because newInstance always uses new and this class keeps no
   * instance between calls.
   */
  @Override
  public TariffCheckViewModel get() {
    return newInstance(interactorProvider.get(), emptyItemFactoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static TariffCheckViewModel_Factory create(
      Provider<TariffFlowInteractor> interactorProvider,
      Provider<TariffEmptyItemFactory> emptyItemFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new TariffCheckViewModel_Factory(interactorProvider, emptyItemFactoryProvider, schedulersFactoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers. The parameter order must match the TariffCheckViewModel constructor: interactor
   * first, schedulers factory last.
   */
  public static TariffCheckViewModel newInstance(TariffFlowInteractor interactor,
      TariffEmptyItemFactory emptyItemFactory, SchedulersFactory schedulersFactory) {
    return new TariffCheckViewModel(interactor, emptyItemFactory, schedulersFactory);
  }
}
