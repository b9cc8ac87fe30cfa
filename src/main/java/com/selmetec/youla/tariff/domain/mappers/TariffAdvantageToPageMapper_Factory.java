/*
 * Hands out TariffAdvantageToPageMapper objects, which take no dependencies. create always returns
 * one shared factory, while get still builds a new mapper on each call.
 */
package com.selmetec.youla.tariff.domain.mappers;

import dagger.internal.Factory;

public final class TariffAdvantageToPageMapper_Factory implements Factory<TariffAdvantageToPageMapper> {
  @Override
  public TariffAdvantageToPageMapper get() {
    return newInstance();
  }

  public static TariffAdvantageToPageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffAdvantageToPageMapper newInstance() {
    return new TariffAdvantageToPageMapper();
  }

  /**
   * Class initialization runs once, on the first create call, so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final TariffAdvantageToPageMapper_Factory INSTANCE = new TariffAdvantageToPageMapper_Factory();
  }
}
