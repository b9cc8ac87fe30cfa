/*
 * Creates TariffInitDelegate objects from a SchedulersFactory and a TariffInitInteractor. The
 * providers captured by create() are not read until get(), which resolves the schedulers, then the
 * interactor, and calls newInstance(). Each call therefore returns a new delegate built from the
 * providers' current output.
 */
package com.selmetec.youla.tariff.domain.delegate;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.TariffInitInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffInitDelegate_Factory implements Factory<TariffInitDelegate> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<TariffInitInteractor> initInteractorProvider;

  /**
   * Private; it only assigns the two providers, so building the factory does no work and reads no
   * dependency.
   */
  private TariffInitDelegate_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffInitInteractor> initInteractorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.initInteractorProvider = initInteractorProvider;
  }

  @Override
  public TariffInitDelegate get() {
    return newInstance(schedulersFactoryProvider.get(), initInteractorProvider.get());
  }

  public static TariffInitDelegate_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffInitInteractor> initInteractorProvider) {
    return new TariffInitDelegate_Factory(schedulersFactoryProvider, initInteractorProvider);
  }

  /**
   * Same constructor call that get() uses, exposed so the delegate can be built directly from
   * existing dependencies.
   */
  public static TariffInitDelegate newInstance(SchedulersFactory schedulersFactory,
      TariffInitInteractor initInteractor) {
    return new TariffInitDelegate(schedulersFactory, initInteractor);
  }
}
