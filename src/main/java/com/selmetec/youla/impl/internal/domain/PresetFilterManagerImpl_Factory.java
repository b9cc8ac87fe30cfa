/*
 * Supplies PresetFilterManagerImpl instances for Dagger from an AB config provider, a category
 * interactor and a ColumnModeProviderImpl. The static create method captures the three providers,
 * and get resolves each of them and hands them to newInstance in a fixed order. The singleton
 * scope is only metadata here, because the factory itself builds a new manager on every get.
 */
package com.selmetec.youla.impl.internal.domain;

import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PresetFilterManagerImpl_Factory implements Factory<PresetFilterManagerImpl> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  /**
   * Bound to the concrete ColumnModeProviderImpl rather than the ColumnModeProvider interface used
   * elsewhere, so that implementation class must stay injectable.
   */
  private final Provider<ColumnModeProviderImpl> columnModeProviderImplProvider;

  private PresetFilterManagerImpl_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ColumnModeProviderImpl> columnModeProviderImplProvider) {
    this.abConfigProvider = abConfigProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.columnModeProviderImplProvider = columnModeProviderImplProvider;
  }

  @Override
  public PresetFilterManagerImpl get() {
    // All three dependencies are resolved eagerly, in this order, before the constructor runs.
    return newInstance(abConfigProvider.get(), categoryInteractorProvider.get(), columnModeProviderImplProvider.get());
  }

  public static PresetFilterManagerImpl_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ColumnModeProviderImpl> columnModeProviderImplProvider) {
    return new PresetFilterManagerImpl_Factory(abConfigProvider, categoryInteractorProvider, columnModeProviderImplProvider);
  }

  public static PresetFilterManagerImpl newInstance(AbConfigProvider abConfigProvider,
      CategoryInteractor categoryInteractor, ColumnModeProviderImpl columnModeProviderImpl) {
    return new PresetFilterManagerImpl(abConfigProvider, categoryInteractor, columnModeProviderImpl);
  }
}
