/*
 * Supplies ProductActionBuilderHelper objects, which need no dependencies. create() always returns
 * one shared factory kept in InstanceHolder and built when that holder class is first initialized,
 * while get() builds a new helper on every call.
 */
package com.selmetec.youla.activities.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductActionBuilderHelper_Factory implements Factory<ProductActionBuilderHelper> {
  @Override
  public ProductActionBuilderHelper get() {
    return newInstance();
  }

  public static ProductActionBuilderHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductActionBuilderHelper newInstance() {
    return new ProductActionBuilderHelper();
  }

  private static final class InstanceHolder {
    private static final ProductActionBuilderHelper_Factory INSTANCE = new ProductActionBuilderHelper_Factory();
  }
}
