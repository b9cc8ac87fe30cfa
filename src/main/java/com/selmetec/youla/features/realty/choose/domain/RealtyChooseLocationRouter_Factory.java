/*
 * Supplies RealtyChooseLocationRouter objects to Dagger. The factory needs no dependencies, so
 * create always returns one shared factory, and each get builds a fresh router.
 */
package com.selmetec.youla.features.realty.choose.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RealtyChooseLocationRouter_Factory implements Factory<RealtyChooseLocationRouter> {
  @Override
  public RealtyChooseLocationRouter get() {
    return newInstance();
  }

  public static RealtyChooseLocationRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealtyChooseLocationRouter newInstance() {
    return new RealtyChooseLocationRouter();
  }

  /**
   * The holder class builds the shared factory the first time create reads INSTANCE, and it builds
   * it only once.
   */
  private static final class InstanceHolder {
    static final RealtyChooseLocationRouter_Factory INSTANCE = new RealtyChooseLocationRouter_Factory();
  }
}
