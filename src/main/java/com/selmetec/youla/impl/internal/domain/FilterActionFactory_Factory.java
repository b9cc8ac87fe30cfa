/*
 * Supplies FilterActionFactory instances for Dagger. Unlike the neighbouring factories, it
 * forwards the FilterBuilder provider itself instead of a resolved FilterBuilder.
 */
package com.selmetec.youla.impl.internal.domain;

import com.selmetec.youla.impl.dependencies.FilterBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterActionFactory_Factory implements Factory<FilterActionFactory> {
  private final Provider<FilterBuilder> filterBuilderProvider;

  private FilterActionFactory_Factory(Provider<FilterBuilder> filterBuilderProvider) {
    this.filterBuilderProvider = filterBuilderProvider;
  }

  @Override
  public FilterActionFactory get() {
    // The provider is passed unresolved, so no FilterBuilder is created here. FilterActionFactory
    // decides when, and how often, to ask for one.
    return newInstance(filterBuilderProvider);
  }

  public static FilterActionFactory_Factory create(
      Provider<FilterBuilder> filterBuilderProvider) {
    return new FilterActionFactory_Factory(filterBuilderProvider);
  }

  /**
   * Takes the javax.inject form of Provider, which the dagger.internal provider held by this
   * factory satisfies.
   */
  public static FilterActionFactory newInstance(
      javax.inject.Provider<FilterBuilder> filterBuilderProvider) {
    return new FilterActionFactory(filterBuilderProvider);
  }
}
