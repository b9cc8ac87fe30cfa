/*
 * Builds SchemeRepository objects from three dependencies: a SchemeNetwork, a LoadDateManager and
 * a SchedulersFactory. Each get() call pulls one value from each stored provider and hands them to
 * newInstance, which forwards them to the constructor. No repository is kept here, so repeated
 * calls build separate instances.
 */
package com.selmetec.youla.category;

import com.selmetec.youla.utils.LoadDateManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchemeRepository_Factory implements Factory<SchemeRepository> {
  // This provider and the two below are held unresolved and are only read inside get().
  private final Provider<SchemeNetwork> schemeNetworkProvider;

  private final Provider<LoadDateManager> loadDateManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public SchemeRepository_Factory(Provider<SchemeNetwork> schemeNetworkProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.schemeNetworkProvider = schemeNetworkProvider;
    this.loadDateManagerProvider = loadDateManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public SchemeRepository get() {
    // Providers are read in constructor order: network, then load-date manager, then schedulers.
    // All three types differ, so swapping any two arguments here would not compile.
    return newInstance(schemeNetworkProvider.get(), loadDateManagerProvider.get(), schedulersFactoryProvider.get());
  }

  public static SchemeRepository_Factory create(
      Provider<SchemeNetwork> schemeNetworkProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new SchemeRepository_Factory(schemeNetworkProvider, loadDateManagerProvider, schedulersFactoryProvider);
  }

  public static SchemeRepository newInstance(SchemeNetwork schemeNetwork,
      LoadDateManager loadDateManager, SchedulersFactory schedulersFactory) {
    return new SchemeRepository(schemeNetwork, loadDateManager, schedulersFactory);
  }
}
