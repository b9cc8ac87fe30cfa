/*
 * Dagger factory for ProductFavoriteActionFactoryImpl, which has no dependencies. create always
 * returns one shared factory instance, while each get still constructs a new
 * ProductFavoriteActionFactoryImpl.
 */
package com.selmetec.youla.features.favorites;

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
public final class ProductFavoriteActionFactoryImpl_Factory implements Factory<ProductFavoriteActionFactoryImpl> {
  @Override
  public ProductFavoriteActionFactoryImpl get() {
    return newInstance();
  }

  public static ProductFavoriteActionFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductFavoriteActionFactoryImpl newInstance() {
    return new ProductFavoriteActionFactoryImpl();
  }

  // The holder class is initialized on first access to INSTANCE. Under JVM class initialization
  // rules, the shared factory is therefore created lazily and only once.
  private static final class InstanceHolder {
    static final ProductFavoriteActionFactoryImpl_Factory INSTANCE = new ProductFavoriteActionFactoryImpl_Factory();
  }
}
