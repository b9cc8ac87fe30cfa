/*
 * Dagger factory for SchemeRepository. It keeps providers for SchemeNetwork, LoadDateManager,
 * SchedulersFactory and DatabaseHelper, resolves all four on each get() and passes them to
 * newInstance, so each call builds a new repository. create() gives a component the factory;
 * newInstance builds a repository straight from instances.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SchemeRepository_Factory implements Factory<SchemeRepository> {
  private final Provider<SchemeNetwork> networkProvider;

  private final Provider<LoadDateManager> loadDateManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Private, so factories come from create(), and no provider is resolved until get().
   */
  private SchemeRepository_Factory(Provider<SchemeNetwork> networkProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.networkProvider = networkProvider;
    this.loadDateManagerProvider = loadDateManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public SchemeRepository get() {
    // Each get() also creates a fresh SchemeCache inside the repository, so repositories built
    // here share no in-memory schema cache.
    return newInstance(networkProvider.get(), loadDateManagerProvider.get(), schedulersFactoryProvider.get(), databaseHelperProvider.get());
  }

  public static SchemeRepository_Factory create(Provider<SchemeNetwork> networkProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new SchemeRepository_Factory(networkProvider, loadDateManagerProvider, schedulersFactoryProvider, databaseHelperProvider);
  }

  /**
   * Argument order follows the SchemeRepository constructor; LoadDateManager and DatabaseHelper
   * are handed on to the SchemeCache that the repository builds.
   */
  public static SchemeRepository newInstance(SchemeNetwork network, LoadDateManager loadDateManager,
      SchedulersFactory schedulersFactory, DatabaseHelper databaseHelper) {
    return new SchemeRepository(network, loadDateManager, schedulersFactory, databaseHelper);
  }
}
