/*
 * Supplies MetaFromFeedProductMapper under StoreQualifier by delegating to
 * StoreModule.provideMetaFromFeedProductMapper; no scope is set, so every get call runs the module
 * method again instead of caching the result.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.feed.mapper.MetaFromFeedProductMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreModule_ProvideMetaFromFeedProductMapperFactory implements Factory<MetaFromFeedProductMapper> {
  /**
   * The module instance whose method produces the mapper; it is this factory's only dependency.
   */
  private final StoreModule module;

  public StoreModule_ProvideMetaFromFeedProductMapperFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public MetaFromFeedProductMapper get() {
    return provideMetaFromFeedProductMapper(module);
  }

  public static StoreModule_ProvideMetaFromFeedProductMapperFactory create(StoreModule module) {
    return new StoreModule_ProvideMetaFromFeedProductMapperFactory(module);
  }

  public static MetaFromFeedProductMapper provideMetaFromFeedProductMapper(StoreModule instance) {
    // Rejects a null return from the module with NullPointerException, because a provides result
    // is non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideMetaFromFeedProductMapper());
  }
}
