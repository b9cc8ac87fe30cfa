/*
 * Hands out TariffActionTypeMapper objects, which need no dependencies. Because the factory holds
 * no state, create always returns one shared factory, while get and newInstance build a new mapper
 * on each call.
 */
package com.selmetec.youla.payment_services.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffActionTypeMapper_Factory implements Factory<TariffActionTypeMapper> {
  @Override
  public TariffActionTypeMapper get() {
    // Builds a new mapper on every call, even though the factory itself is shared.
    return newInstance();
  }

  public static TariffActionTypeMapper_Factory create() {
    // Every caller receives the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static TariffActionTypeMapper newInstance() {
    return new TariffActionTypeMapper();
  }

  /**
   * The holder class is initialized only on first access to INSTANCE, and class initialization
   * runs once, so the shared factory is created lazily and only once.
   */
  private static final class InstanceHolder {
    static final TariffActionTypeMapper_Factory INSTANCE = new TariffActionTypeMapper_Factory();
  }
}
