package com.selmetec.youla.filters.domain.interactor;

import com.selmetec.youla.filters.domain.provider.ColumnModeProvider;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here. get() itself still builds a new PresetFilterManager
 * on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PresetFilterManager_Factory implements Factory<PresetFilterManager> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<ColumnModeProvider> columnModeProvider;

  public PresetFilterManager_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ColumnModeProvider> columnModeProvider) {
    this.abConfigProvider = abConfigProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.columnModeProvider = columnModeProvider;
  }

  @Override
  public PresetFilterManager get() {
    return newInstance(abConfigProvider.get(), categoryInteractorProvider.get(), columnModeProvider.get());
  }

  public static PresetFilterManager_Factory create(Provider<AbConfigProvider> abConfigProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ColumnModeProvider> columnModeProvider) {
    return new PresetFilterManager_Factory(abConfigProvider, categoryInteractorProvider, columnModeProvider);
  }

  public static PresetFilterManager newInstance(AbConfigProvider abConfigProvider,
      CategoryInteractor categoryInteractor, ColumnModeProvider columnModeProvider) {
    return new PresetFilterManager(abConfigProvider, categoryInteractor, columnModeProvider);
  }
}
