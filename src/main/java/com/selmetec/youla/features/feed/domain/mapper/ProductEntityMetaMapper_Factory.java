/*
 * Dagger factory for ProductEntityMetaMapper, which takes no dependencies. One shared factory,
 * held in a lazily initialized nested class, serves every create() call. Each get() constructs a
 * new mapper because no scope is declared.
 */
package com.selmetec.youla.features.feed.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductEntityMetaMapper_Factory implements Factory<ProductEntityMetaMapper> {
  @Override
  public ProductEntityMetaMapper get() {
    return newInstance();
  }

  public static ProductEntityMetaMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductEntityMetaMapper newInstance() {
    return new ProductEntityMetaMapper();
  }

  private static final class InstanceHolder {
    static final ProductEntityMetaMapper_Factory INSTANCE = new ProductEntityMetaMapper_Factory();
  }
}
