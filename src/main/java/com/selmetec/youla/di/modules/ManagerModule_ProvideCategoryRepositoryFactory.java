/*
 * Produces a YCategoryManager through ManagerModule.provideCategoryRepository from the
 * Application, a YRequestManager and a LoadDateManager, all drawn from their providers on every
 * get(). The method names speak of a repository, but the declared and returned type is
 * YCategoryManager, and that is the type callers of get() receive.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.LoadDateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCategoryRepositoryFactory implements Factory<YCategoryManager> {
  private final ManagerModule module;

  private final Provider<Application> appProvider;

  /**
   * Same type as the one ManagerModule_ProvideRequestManagerFactory produces.
   */
  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<LoadDateManager> loadDateManagerProvider;

  public ManagerModule_ProvideCategoryRepositoryFactory(ManagerModule module,
      Provider<Application> appProvider, Provider<YRequestManager> requestManagerProvider,
      Provider<LoadDateManager> loadDateManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.loadDateManagerProvider = loadDateManagerProvider;
  }

  @Override
  public YCategoryManager get() {
    // Arguments are resolved left to right, application first; a provider that throws stops the
    // remaining ones and the module call.
    return provideCategoryRepository(module, appProvider.get(), requestManagerProvider.get(), loadDateManagerProvider.get());
  }

  public static ManagerModule_ProvideCategoryRepositoryFactory create(ManagerModule module,
      Provider<Application> appProvider, Provider<YRequestManager> requestManagerProvider,
      Provider<LoadDateManager> loadDateManagerProvider) {
    return new ManagerModule_ProvideCategoryRepositoryFactory(module, appProvider, requestManagerProvider, loadDateManagerProvider);
  }

  public static YCategoryManager provideCategoryRepository(ManagerModule instance,
      Application app, YRequestManager requestManager, LoadDateManager loadDateManager) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCategoryRepository(app, requestManager, loadDateManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
