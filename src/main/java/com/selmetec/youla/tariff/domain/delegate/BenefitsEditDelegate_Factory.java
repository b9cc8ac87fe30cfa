/*
 * Creates BenefitsEditDelegate objects from a SchedulersFactory and a TariffPackageInteractor.
 * create() stores both providers, and every get() resolves the schedulers first, then the
 * interactor, before passing both to newInstance(). No object is cached, so each get() yields a
 * fresh delegate; to share one, the caller has to keep the returned instance.
 */
package com.selmetec.youla.tariff.domain.delegate;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.TariffPackageInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BenefitsEditDelegate_Factory implements Factory<BenefitsEditDelegate> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<TariffPackageInteractor> packageInteractorProvider;

  private BenefitsEditDelegate_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffPackageInteractor> packageInteractorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.packageInteractorProvider = packageInteractorProvider;
  }

  @Override
  public BenefitsEditDelegate get() {
    // A provider that throws ends get() with that exception, and no delegate is created.
    return newInstance(schedulersFactoryProvider.get(), packageInteractorProvider.get());
  }

  public static BenefitsEditDelegate_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffPackageInteractor> packageInteractorProvider) {
    return new BenefitsEditDelegate_Factory(schedulersFactoryProvider, packageInteractorProvider);
  }

  /**
   * Static entry point that needs no providers, for use when both dependencies are already in
   * hand; the argument order mirrors the delegate constructor.
   */
  public static BenefitsEditDelegate newInstance(SchedulersFactory schedulersFactory,
      TariffPackageInteractor packageInteractor) {
    return new BenefitsEditDelegate(schedulersFactory, packageInteractor);
  }
}
