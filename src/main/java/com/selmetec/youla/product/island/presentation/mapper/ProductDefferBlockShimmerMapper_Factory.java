/*
 * Supplies ProductDefferBlockShimmerMapper instances, which take no constructor arguments; create
 * returns one shared factory and get returns a new mapper on each call.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDefferBlockShimmerMapper_Factory implements Factory<ProductDefferBlockShimmerMapper> {
  @Override
  public ProductDefferBlockShimmerMapper get() {
    return newInstance();
  }

  public static ProductDefferBlockShimmerMapper_Factory create() {
    return DefferBlockShimmerFactoryInstanceHolder.INSTANCE;
  }

  public static ProductDefferBlockShimmerMapper newInstance() {
    return new ProductDefferBlockShimmerMapper();
  }

  // The INSTANCE field is set when this nested class is first used, on the first create call, and
  // the JVM runs that setup once, so concurrent first callers all see the same factory.
  private static final class DefferBlockShimmerFactoryInstanceHolder {
    static final ProductDefferBlockShimmerMapper_Factory INSTANCE = new ProductDefferBlockShimmerMapper_Factory();
  }
}
