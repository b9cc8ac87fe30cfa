/*
 * Builds LimitsListViewModel for Dagger injection from a limits interactor and a schedulers
 * factory. create() stores the two providers, and get() resolves them and forwards them to
 * newInstance, which calls the constructor. Each get() returns a new view model.
 */
package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LimitsListViewModel_Factory implements Factory<LimitsListViewModel> {
  private final Provider<LimitsFlowInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private because the public entry point is create(). The providers are held unresolved until
   * get().
   */
  private LimitsListViewModel_Factory(Provider<LimitsFlowInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public LimitsListViewModel get() {
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get());
  }

  public static LimitsListViewModel_Factory create(Provider<LimitsFlowInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new LimitsListViewModel_Factory(interactorProvider, schedulersFactoryProvider);
  }

  /**
   * Direct construction path for callers that already have resolved values. The interactor comes
   * first and the schedulers second, the same order get() uses.
   */
  public static LimitsListViewModel newInstance(LimitsFlowInteractor interactor,
      SchedulersFactory schedulers) {
    return new LimitsListViewModel(interactor, schedulers);
  }
}
