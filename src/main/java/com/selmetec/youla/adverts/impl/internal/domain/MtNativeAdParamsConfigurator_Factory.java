/*
 * Hands out MtNativeAdParamsConfigurator objects from one lazily created, shared factory; the
 * configurator needs no dependencies, so each get() returns a new one.
 */
package com.selmetec.youla.adverts.impl.internal.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MtNativeAdParamsConfigurator_Factory implements Factory<MtNativeAdParamsConfigurator> {
  @Override
  public MtNativeAdParamsConfigurator get() {
    return newInstance();
  }

  public static MtNativeAdParamsConfigurator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MtNativeAdParamsConfigurator newInstance() {
    return new MtNativeAdParamsConfigurator();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE on the first create() call, once and thread-safely.
   */
  private static final class InstanceHolder {
    static final MtNativeAdParamsConfigurator_Factory INSTANCE = new MtNativeAdParamsConfigurator_Factory();
  }
}
