/*
 * Provides PromocodesBackgroundFactory objects to Dagger; the type takes no dependencies, so this
 * factory holds no state. create returns one shared factory instance, while get and newInstance
 * build a new product on each call.
 */
package com.selmetec.youla.promocodes.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromocodesBackgroundFactory_Factory implements Factory<PromocodesBackgroundFactory> {
  @Override
  public PromocodesBackgroundFactory get() {
    return newInstance();
  }

  public static PromocodesBackgroundFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromocodesBackgroundFactory newInstance() {
    return new PromocodesBackgroundFactory();
  }

  private static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first accessed by create, so JVM class loading makes the
     * setup lazy and thread-safe.
     */
    static final PromocodesBackgroundFactory_Factory INSTANCE = new PromocodesBackgroundFactory_Factory();
  }
}
