/*
 * Supplies PromocodesBgColorFactory objects to Dagger without any dependencies. create hands out
 * one stateless factory instance kept in InstanceHolder, and each get or newInstance call
 * constructs a fresh product.
 */
package com.selmetec.youla.promocodes.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromocodesBgColorFactory_Factory implements Factory<PromocodesBgColorFactory> {
  @Override
  public PromocodesBgColorFactory get() {
    return newInstance();
  }

  public static PromocodesBgColorFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromocodesBgColorFactory newInstance() {
    return new PromocodesBgColorFactory();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access through the holder-class idiom, with no explicit locking.
     */
    static final PromocodesBgColorFactory_Factory INSTANCE = new PromocodesBgColorFactory_Factory();
  }
}
