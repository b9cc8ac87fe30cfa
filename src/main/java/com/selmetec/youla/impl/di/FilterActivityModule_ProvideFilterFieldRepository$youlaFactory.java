/*
 * Supplies the FilterFieldRepository binding by delegating to FilterActivityModule. create stores
 * the module and three providers. Each get() wraps the category manager and mapper providers in
 * lazies, reads the store flag once, and passes all of them to the module method. The static
 * method can also be called directly with ready-made arguments, and it rejects a null result.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.categories.api.domain.YCategoryManager;
import com.selmetec.youla.impl.internal.data.mapper.FieldDataListToFieldListMapper;
import com.selmetec.youla.impl.internal.data.repository.FilterFieldRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier listed here ties this binding to the NewFilter qualifier, so injection sites must
 * ask for it with that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.impl.di.qualifier.NewFilter")
@DaggerGenerated
public final class FilterActivityModule_ProvideFilterFieldRepository$youlaFactory implements Factory<FilterFieldRepository> {
  private final FilterActivityModule module;

  private final Provider<YCategoryManager> categoryManagerProvider;

  private final Provider<FieldDataListToFieldListMapper> mapperProvider;

  /**
   * The flag arrives boxed and is unboxed in get(), so a null from this provider fails with a
   * NullPointerException before the module runs.
   */
  private final Provider<Boolean> isFromStoreProvider;

  private FilterActivityModule_ProvideFilterFieldRepository$youlaFactory(
      FilterActivityModule module,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<FieldDataListToFieldListMapper> mapperProvider,
      Provider<Boolean> isFromStoreProvider) {
    this.module = module;
    this.categoryManagerProvider = categoryManagerProvider;
    this.mapperProvider = mapperProvider;
    this.isFromStoreProvider = isFromStoreProvider;
  }

  @Override
  public FilterFieldRepository get() {
    // DoubleCheck.lazy delays creating the category manager and mapper until the repository first
    // asks for them, and then returns that same instance on later calls. New lazies are made on
    // every get(), so that memoization holds only within one repository instance.
    return provideFilterFieldRepository$youla(
        module,
        DoubleCheck.lazy(categoryManagerProvider),
        DoubleCheck.lazy(mapperProvider),
        isFromStoreProvider.get().booleanValue());
  }

  public static FilterActivityModule_ProvideFilterFieldRepository$youlaFactory create(
      FilterActivityModule module,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<FieldDataListToFieldListMapper> mapperProvider,
      Provider<Boolean> isFromStoreProvider) {
    return new FilterActivityModule_ProvideFilterFieldRepository$youlaFactory(
        module, categoryManagerProvider, mapperProvider, isFromStoreProvider);
  }

  /** Proxies {@link FilterActivityModule#provideFilterFieldRepository$youla(Lazy, Lazy, boolean)}. */
  public static FilterFieldRepository provideFilterFieldRepository$youla(
      FilterActivityModule instance,
      Lazy<YCategoryManager> categoryManager,
      Lazy<FieldDataListToFieldListMapper> mapper,
      boolean isFromStore) {
    // If the module method returns null, checkNotNullFromProvides throws here, because the binding
    // is not declared nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFilterFieldRepository$youla(categoryManager, mapper, isFromStore));
  }
}
