/*
 * Supplies ProductActionBuilderHelper objects through Dagger. The helper takes no dependencies, so
 * create() always returns one shared factory, while each get() still builds a new helper.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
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

  /**
   * Holder idiom: INSTANCE is built once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    static final ProductActionBuilderHelper_Factory INSTANCE = new ProductActionBuilderHelper_Factory();
  }
}
