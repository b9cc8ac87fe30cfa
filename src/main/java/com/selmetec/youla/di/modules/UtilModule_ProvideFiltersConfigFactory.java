/*
 * Supplies the FilterRelationConfig that UtilModule builds without inputs; get() forwards to the
 * static provideFiltersConfig, which calls the module each time.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.api.domain.model.FilterRelationConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is only noted as metadata; nothing here keeps the config, so repeated get() calls
 * reach the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideFiltersConfigFactory
    implements Factory<FilterRelationConfig> {
  private final UtilModule module;

  private UtilModule_ProvideFiltersConfigFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public FilterRelationConfig get() {
    return provideFiltersConfig(module);
  }

  public static UtilModule_ProvideFiltersConfigFactory create(UtilModule module) {
    return new UtilModule_ProvideFiltersConfigFactory(module);
  }

  /**
   * A null config from the module throws NullPointerException.
   */
  public static FilterRelationConfig provideFiltersConfig(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFiltersConfig());
  }
}
