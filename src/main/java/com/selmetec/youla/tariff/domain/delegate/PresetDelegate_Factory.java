/*
 * Supplies PresetDelegate objects built from a SchedulersFactory and a TariffPresetInteractor,
 * each fetched from its stored provider on every get() call. Because the constructor is private,
 * create() is the only way to obtain the factory. newInstance() performs the actual construction.
 */
package com.selmetec.youla.tariff.domain.delegate;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.TariffPresetInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresetDelegate_Factory implements Factory<PresetDelegate> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<TariffPresetInteractor> presetInteractorProvider;

  private PresetDelegate_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffPresetInteractor> presetInteractorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.presetInteractorProvider = presetInteractorProvider;
  }

  @Override
  public PresetDelegate get() {
    // Providers are read schedulers first, then interactor. If either throws, the exception
    // propagates out of get() and no delegate is made.
    return newInstance(schedulersFactoryProvider.get(), presetInteractorProvider.get());
  }

  public static PresetDelegate_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffPresetInteractor> presetInteractorProvider) {
    return new PresetDelegate_Factory(schedulersFactoryProvider, presetInteractorProvider);
  }

  /**
   * Builds the delegate directly from existing dependencies; get() uses the same path.
   */
  public static PresetDelegate newInstance(SchedulersFactory schedulersFactory,
      TariffPresetInteractor presetInteractor) {
    return new PresetDelegate(schedulersFactory, presetInteractor);
  }
}
