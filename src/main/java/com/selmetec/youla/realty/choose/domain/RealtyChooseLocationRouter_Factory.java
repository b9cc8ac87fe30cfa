/*
 * Supplies RealtyChooseLocationRouter objects, which need no dependencies. create hands back one
 * shared factory, while get and newInstance build a new router on every call.
 */
package com.selmetec.youla.realty.choose.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealtyChooseLocationRouter_Factory implements Factory<RealtyChooseLocationRouter> {
  @Override
  public RealtyChooseLocationRouter get() {
    return newInstance();
  }

  public static RealtyChooseLocationRouter_Factory create() {
    // InstanceHolder is initialised on first use, and JVM class initialisation ensures the shared
    // factory is created only once.
    return InstanceHolder.INSTANCE;
  }

  public static RealtyChooseLocationRouter newInstance() {
    return new RealtyChooseLocationRouter();
  }

  private static final class InstanceHolder {
    private static final RealtyChooseLocationRouter_Factory INSTANCE = new RealtyChooseLocationRouter_Factory();
  }
}
