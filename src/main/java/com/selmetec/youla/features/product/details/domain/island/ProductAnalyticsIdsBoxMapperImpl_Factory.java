/*
 * Builds ProductAnalyticsIdsBoxMapperImpl objects, which need no dependencies, and hands out one
 * shared factory instance.
 */
package com.selmetec.youla.features.product.details.domain.island;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductAnalyticsIdsBoxMapperImpl_Factory implements Factory<ProductAnalyticsIdsBoxMapperImpl> {
  @Override
  public ProductAnalyticsIdsBoxMapperImpl get() {
    return newInstance();
  }

  public static ProductAnalyticsIdsBoxMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductAnalyticsIdsBoxMapperImpl newInstance() {
    return new ProductAnalyticsIdsBoxMapperImpl();
  }

  /**
   * The holder is initialised on the first call to create, so the shared factory is made lazily
   * and only once, even with concurrent callers; get still returns a new mapper each time.
   */
  private static final class InstanceHolder {
    static final ProductAnalyticsIdsBoxMapperImpl_Factory INSTANCE = new ProductAnalyticsIdsBoxMapperImpl_Factory();
  }
}
