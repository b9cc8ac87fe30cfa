/*
 * Builds ProductEntityToChooseProductDtoMapper objects, which take no dependencies. create()
 * returns one shared factory, while get() and newInstance() construct a new mapper on every call.
 */
package com.selmetec.youla.choose_product;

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
public final class ProductEntityToChooseProductDtoMapper_Factory implements Factory<ProductEntityToChooseProductDtoMapper> {
  @Override
  public ProductEntityToChooseProductDtoMapper get() {
    return newInstance();
  }

  public static ProductEntityToChooseProductDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductEntityToChooseProductDtoMapper newInstance() {
    return new ProductEntityToChooseProductDtoMapper();
  }

  // The holder defers creating the shared factory until create() first reads INSTANCE. JVM class
  // initialization builds it exactly once.
  private static final class InstanceHolder {
    private static final ProductEntityToChooseProductDtoMapper_Factory INSTANCE = new ProductEntityToChooseProductDtoMapper_Factory();
  }
}
