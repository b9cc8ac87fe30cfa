/*
 * Supplies ColumnModeProviderImpl instances for Dagger from a FilterRelationConfig provider. The
 * static create method stores the provider, and get resolves it and constructs through
 * newInstance.
 */
package com.selmetec.youla.impl.internal.domain;

import com.selmetec.youla.filters.api.domain.model.FilterRelationConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded only as metadata, and this factory does no caching, so a single
 * shared instance depends on the component wrapping it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ColumnModeProviderImpl_Factory implements Factory<ColumnModeProviderImpl> {
  private final Provider<FilterRelationConfig> filterRelationConfigProvider;

  private ColumnModeProviderImpl_Factory(Provider<FilterRelationConfig> filterRelationConfigProvider) {
    this.filterRelationConfigProvider = filterRelationConfigProvider;
  }

  @Override
  public ColumnModeProviderImpl get() {
    // Resolves the config on each call and builds a new provider object.
    return newInstance(filterRelationConfigProvider.get());
  }

  public static ColumnModeProviderImpl_Factory create(
      Provider<FilterRelationConfig> filterRelationConfigProvider) {
    return new ColumnModeProviderImpl_Factory(filterRelationConfigProvider);
  }

  public static ColumnModeProviderImpl newInstance(FilterRelationConfig filterRelationConfig) {
    return new ColumnModeProviderImpl(filterRelationConfig);
  }
}
