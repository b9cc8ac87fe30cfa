/*
 * Dagger Factory for LimitsPacketsConverter, which takes no dependencies. create always returns
 * one shared factory object, while get() and newInstance construct a new converter on every call.
 */
package com.selmetec.youla.features.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LimitsPacketsConverter_Factory implements Factory<LimitsPacketsConverter> {
  @Override
  public LimitsPacketsConverter get() {
    return newInstance();
  }

  public static LimitsPacketsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LimitsPacketsConverter newInstance() {
    return new LimitsPacketsConverter();
  }

  /**
   * The holder is initialised only when create first touches INSTANCE. JVM class initialisation
   * then builds the shared factory exactly once.
   */
  private static final class InstanceHolder {
    static final LimitsPacketsConverter_Factory INSTANCE = new LimitsPacketsConverter_Factory();
  }
}
