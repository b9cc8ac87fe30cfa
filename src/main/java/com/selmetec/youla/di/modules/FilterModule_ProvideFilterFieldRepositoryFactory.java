/*
 * Produces the FilterFieldRepository bound under the NewFilter qualifier. The category manager and
 * the field mapper reach the module as Lazy wrappers made by DoubleCheck.lazy, so the module
 * method receives them without forcing their creation. The isFromStore flag is resolved eagerly
 * and unboxed before the call.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.filters.data.repository.FilterFieldRepository;
import com.selmetec.youla.mapper.FieldDataListToFieldListMapper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.filters.di.qualifaer.NewFilter")
@DaggerGenerated
public final class FilterModule_ProvideFilterFieldRepositoryFactory implements Factory<FilterFieldRepository> {
  private final FilterModule module;

  private final Provider<YCategoryManager> categoryManagerProvider;

  private final Provider<FieldDataListToFieldListMapper> fieldDataListToFieldListMapperProvider;

  /**
   * This value is unboxed in get(), so a null Boolean from this provider would throw
   * NullPointerException there.
   */
  private final Provider<Boolean> isFromStoreProvider;

  public FilterModule_ProvideFilterFieldRepositoryFactory(FilterModule module,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<FieldDataListToFieldListMapper> fieldDataListToFieldListMapperProvider,
      Provider<Boolean> isFromStoreProvider) {
    this.module = module;
    this.categoryManagerProvider = categoryManagerProvider;
    this.fieldDataListToFieldListMapperProvider = fieldDataListToFieldListMapperProvider;
    this.isFromStoreProvider = isFromStoreProvider;
  }

  @Override
  public FilterFieldRepository get() {
    // Each get() wraps the providers in new Lazy instances. A Lazy calls its provider at most once
    // and caches the value for the repository it was passed to, but nothing is shared across
    // separate get() calls.
    return provideFilterFieldRepository(module, DoubleCheck.lazy(categoryManagerProvider), DoubleCheck.lazy(fieldDataListToFieldListMapperProvider), isFromStoreProvider.get());
  }

  public static FilterModule_ProvideFilterFieldRepositoryFactory create(FilterModule module,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<FieldDataListToFieldListMapper> fieldDataListToFieldListMapperProvider,
      Provider<Boolean> isFromStoreProvider) {
    return new FilterModule_ProvideFilterFieldRepositoryFactory(module, categoryManagerProvider, fieldDataListToFieldListMapperProvider, isFromStoreProvider);
  }

  /**
   * isFromStore arrives as a primitive, so by this point it is already true or false. The module's
   * result is checked for null before it is returned.
   */
  public static FilterFieldRepository provideFilterFieldRepository(FilterModule instance,
      Lazy<YCategoryManager> categoryManager,
      Lazy<FieldDataListToFieldListMapper> fieldDataListToFieldListMapper, boolean isFromStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterFieldRepository(categoryManager, fieldDataListToFieldListMapper, isFromStore));
  }
}
