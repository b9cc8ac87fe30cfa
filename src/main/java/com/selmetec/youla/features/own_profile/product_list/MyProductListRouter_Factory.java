/*
 * Hands out MyProductListRouter objects, which need no dependencies: create returns one shared
 * factory, and get builds a new router on each call.
 */
package com.selmetec.youla.features.own_profile.product_list;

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
    return InstanceHolder.INSTANCE;
  }

  public static MyProductListRouter newInstance() {
    return new MyProductListRouter();
  }

  /**
   * The holder class is loaded on the first create call, so the single factory is built lazily,
   * and the JVM's class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final MyProductListRouter_Factory INSTANCE = new MyProductListRouter_Factory();
  }
}
