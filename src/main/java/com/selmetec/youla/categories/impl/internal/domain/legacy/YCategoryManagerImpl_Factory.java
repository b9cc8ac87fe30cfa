/*
 * Dagger Factory that builds YCategoryManagerImpl from four Providers, one for each constructor
 * dependency. get() asks every provider for a value on each call and passes the values to
 * newInstance in constructor order: network provider, schedulers, load date manager, database
 * helper. Scope metadata marks the type as Singleton. get() itself makes a new manager on each
 * call, so keeping a single instance is up to the component that uses this factory.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.interactor.LoadDateManager;
import com.selmetec.youla.fielddata.database.DatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YCategoryManagerImpl_Factory implements Factory<YCategoryManagerImpl> {
  private final Provider<FieldSchemaNetworkProvider> networkProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<LoadDateManager> loadDateManagerProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private YCategoryManagerImpl_Factory(Provider<FieldSchemaNetworkProvider> networkProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.networkProvider = networkProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.loadDateManagerProvider = loadDateManagerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public YCategoryManagerImpl get() {
    // Provider values are fetched fresh on every call, so the manager receives whatever each
    // provider currently supplies.
    return newInstance(networkProvider.get(), schedulersFactoryProvider.get(), loadDateManagerProvider.get(), databaseHelperProvider.get());
  }

  // Only stores the providers; nothing is resolved until get() is called.
  public static YCategoryManagerImpl_Factory create(
      Provider<FieldSchemaNetworkProvider> networkProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new YCategoryManagerImpl_Factory(networkProvider, schedulersFactoryProvider, loadDateManagerProvider, databaseHelperProvider);
  }

  // Builds the manager from dependencies that are already resolved, with no providers involved.
  public static YCategoryManagerImpl newInstance(FieldSchemaNetworkProvider networkProvider,
      SchedulersFactory schedulersFactory, LoadDateManager loadDateManager,
      DatabaseHelper databaseHelper) {
    return new YCategoryManagerImpl(networkProvider, schedulersFactory, loadDateManager, databaseHelper);
  }
}
