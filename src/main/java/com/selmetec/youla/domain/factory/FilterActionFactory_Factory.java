/*
 * Supplies FilterActionFactory instances and passes along the FilterBuilder provider rather than a
 * built FilterBuilder, so each new FilterActionFactory can request builders itself whenever it
 * needs one.
 */
package com.selmetec.youla.domain.factory;

import com.selmetec.youla.filters.FilterBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterActionFactory_Factory implements Factory<FilterActionFactory> {
  private final Provider<FilterBuilder> filterBuilderProvider;

  public FilterActionFactory_Factory(Provider<FilterBuilder> filterBuilderProvider) {
    this.filterBuilderProvider = filterBuilderProvider;
  }

  @Override
  public FilterActionFactory get() {
    // No FilterBuilder is created here; every FilterActionFactory this factory returns shares the
    // same provider object.
    return newInstance(filterBuilderProvider);
  }

  public static FilterActionFactory_Factory create(
      Provider<FilterBuilder> filterBuilderProvider) {
    return new FilterActionFactory_Factory(filterBuilderProvider);
  }

  public static FilterActionFactory newInstance(Provider<FilterBuilder> filterBuilderProvider) {
    return new FilterActionFactory(filterBuilderProvider);
  }
}
