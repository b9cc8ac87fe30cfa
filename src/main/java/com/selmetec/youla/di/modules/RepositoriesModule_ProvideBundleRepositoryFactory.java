/*
 * Supplies the BundlesRepository by calling the module's provideBundleRepository, which takes no
 * dependencies, and rejecting a null result. The Singleton scope metadata only records the scope.
 * This factory caches nothing, so whether one instance is reused depends on how the component
 * wraps it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.feed.data.BundlesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoriesModule_ProvideBundleRepositoryFactory implements Factory<BundlesRepository> {
  private final RepositoriesModule module;

  private RepositoriesModule_ProvideBundleRepositoryFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public BundlesRepository get() {
    return provideBundleRepository(module);
  }

  public static RepositoriesModule_ProvideBundleRepositoryFactory create(RepositoriesModule module) {
    return new RepositoriesModule_ProvideBundleRepositoryFactory(module);
  }

  public static BundlesRepository provideBundleRepository(RepositoriesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBundleRepository());
  }
}
