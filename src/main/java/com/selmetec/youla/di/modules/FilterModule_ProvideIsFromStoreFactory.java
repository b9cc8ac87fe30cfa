/*
 * Derives the NewFilter-qualified Boolean isFromStore flag by passing the FilterActivity from its
 * provider to FilterModule.provideIsFromStore.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.activity.FilterActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.filters.di.qualifaer.NewFilter")
@DaggerGenerated
public final class FilterModule_ProvideIsFromStoreFactory implements Factory<Boolean> {
  private final FilterModule module;

  private final Provider<FilterActivity> filterActivityProvider;

  public FilterModule_ProvideIsFromStoreFactory(FilterModule module,
      Provider<FilterActivity> filterActivityProvider) {
    this.module = module;
    this.filterActivityProvider = filterActivityProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean here; for example, a module returning true
    // makes get() return Boolean.TRUE.
    return provideIsFromStore(module, filterActivityProvider.get());
  }

  public static FilterModule_ProvideIsFromStoreFactory create(FilterModule module,
      Provider<FilterActivity> filterActivityProvider) {
    return new FilterModule_ProvideIsFromStoreFactory(module, filterActivityProvider);
  }

  /**
   * Unlike the object-returning provide methods, this one needs no null check because the module
   * returns a primitive boolean.
   */
  public static boolean provideIsFromStore(FilterModule instance, FilterActivity filterActivity) {
    return instance.provideIsFromStore(filterActivity);
  }
}
