/*
 * Supplies RxFilterManagerImpl instances for Dagger from five dependencies. The static create
 * method stores five providers. Each get call resolves the location manager, account cache and
 * schedulers factory at once, but passes the column mode and background update providers through
 * unresolved. The manager can therefore fetch those two later, or repeatedly, instead of at
 * construction. The singleton scope is only recorded as metadata, and the factory builds a new
 * manager on each call.
 */
package com.selmetec.youla.impl.internal.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.domain.provider.BackgroundUpdateManager;
import com.selmetec.youla.filters.api.domain.ColumnModeProvider;
import com.selmetec.youla.location.RxLocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RxFilterManagerImpl_Factory implements Factory<RxFilterManagerImpl> {
  private final Provider<RxLocationManager> rxLocationManagerProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Holds a provider of ColumnModeProvider, which is itself a provider-like service, so two levels
   * of lookup are needed to reach a column mode.
   */
  private final Provider<ColumnModeProvider> columnModeProvider;

  private final Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider;

  private RxFilterManagerImpl_Factory(Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ColumnModeProvider> columnModeProvider,
      Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider) {
    this.rxLocationManagerProvider = rxLocationManagerProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.columnModeProvider = columnModeProvider;
    this.backgroundUpdateManagerProvider = backgroundUpdateManagerProvider;
  }

  @Override
  public RxFilterManagerImpl get() {
    // The first three arguments are resolved here, while the last two stay providers. Creating the
    // manager therefore never builds a ColumnModeProvider or a BackgroundUpdateManager, and the
    // manager decides when, or whether, to call them.
    return newInstance(rxLocationManagerProvider.get(), accountCacheProvider.get(), schedulersFactoryProvider.get(), columnModeProvider, backgroundUpdateManagerProvider);
  }

  public static RxFilterManagerImpl_Factory create(
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ColumnModeProvider> columnModeProvider,
      Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider) {
    return new RxFilterManagerImpl_Factory(rxLocationManagerProvider, accountCacheProvider, schedulersFactoryProvider, columnModeProvider, backgroundUpdateManagerProvider);
  }

  /**
   * The mixed signature mirrors get: three resolved instances followed by two javax.inject
   * providers. Callers building the manager by hand must wrap the last two in providers.
   */
  public static RxFilterManagerImpl newInstance(RxLocationManager rxLocationManager,
      AccountCache accountCache, SchedulersFactory schedulersFactory,
      javax.inject.Provider<ColumnModeProvider> columnModeProvider,
      javax.inject.Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider) {
    return new RxFilterManagerImpl(rxLocationManager, accountCache, schedulersFactory, columnModeProvider, backgroundUpdateManagerProvider);
  }
}
