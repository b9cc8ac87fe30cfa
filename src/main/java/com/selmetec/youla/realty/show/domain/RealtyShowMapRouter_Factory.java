/*
 * Supplies RealtyShowMapRouter instances, which need no dependencies, so the factory holds no
 * state and one copy can be shared.
 */
package com.selmetec.youla.realty.show.domain;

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
public final class RealtyShowMapRouter_Factory implements Factory<RealtyShowMapRouter> {
  @Override
  public RealtyShowMapRouter get() {
    return newInstance();
  }

  // Returns the single shared factory instead of allocating a new one per binding.
  public static RealtyShowMapRouter_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static RealtyShowMapRouter newInstance() {
    return new RealtyShowMapRouter();
  }

  // Holder class: the JVM initialises INSTANCE on first access to SingletonHolder, and class
  // initialisation makes that thread-safe without locking.
  private static final class SingletonHolder {
    private static final RealtyShowMapRouter_Factory INSTANCE = new RealtyShowMapRouter_Factory();
  }
}
