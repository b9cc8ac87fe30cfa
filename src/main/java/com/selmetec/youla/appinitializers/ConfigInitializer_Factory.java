/*
 * Builds ConfigInitializer objects for Dagger from two stored providers. Each get wraps the
 * ConfigInteractor provider in a Lazy and resolves the SchedulersFactory at once, so the
 * interactor is created only when the initializer first reads it. newInstance accepts those two
 * values ready-made.
 */
package com.selmetec.youla.appinitializers;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.ConfigInteractor;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigInitializer_Factory implements Factory<ConfigInitializer> {
  private final Provider<ConfigInteractor> configInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ConfigInitializer_Factory(
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.configInteractorProvider = configInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ConfigInitializer get() {
    // The Lazy from DoubleCheck.lazy keeps the first ConfigInteractor it obtains, so later reads
    // through the same initializer reuse it; a second get call makes a new Lazy with its own
    // cache.
    return new ConfigInitializer(DoubleCheck.lazy(configInteractorProvider), schedulersFactoryProvider.get());
  }

  public static ConfigInitializer_Factory create(
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ConfigInitializer_Factory(configInteractorProvider, schedulersFactoryProvider);
  }

  /** Proxies {@link ConfigInitializer#ConfigInitializer(Lazy, SchedulersFactory)}. */
  public static ConfigInitializer newInstance(
      Lazy<ConfigInteractor> configInteractor,
      SchedulersFactory schedulersFactory) {
    return new ConfigInitializer(configInteractor, schedulersFactory);
  }
}
