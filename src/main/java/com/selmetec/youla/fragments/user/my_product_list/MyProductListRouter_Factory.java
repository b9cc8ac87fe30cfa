/*
 * A Dagger factory for MyProductListRouter, which needs no dependencies. create() hands out one
 * shared factory, while get() and newInstance() build a new router on every call.
 */
package com.selmetec.youla.fragments.user.my_product_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProductListRouter_Factory implements Factory<MyProductListRouter> {
  @Override
  public MyProductListRouter get() {
    return newInstance();
  }

  public static MyProductListRouter_Factory create() {
    return RouterFactoryHolder.INSTANCE;
  }

  public static MyProductListRouter newInstance() {
    return new MyProductListRouter();
  }

  /**
   * This holder class makes INSTANCE once, through JVM class initialization, when create() first
   * reads it.
   */
  private static final class RouterFactoryHolder {
    private static final MyProductListRouter_Factory INSTANCE = new MyProductListRouter_Factory();
  }
}
