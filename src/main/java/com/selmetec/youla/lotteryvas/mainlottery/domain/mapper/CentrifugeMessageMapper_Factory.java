/*
 * Supplies CentrifugeMessageMapper instances, which need no dependencies, so the factory holds no
 * state.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CentrifugeMessageMapper_Factory implements Factory<CentrifugeMessageMapper> {
  @Override
  public CentrifugeMessageMapper get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory from InstanceHolder instead of allocating a new one; sharing
   * works because the factory has no fields, though each get() still builds a new mapper.
   */
  public static CentrifugeMessageMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CentrifugeMessageMapper newInstance() {
    return new CentrifugeMessageMapper();
  }

  /**
   * The nested holder delays creating INSTANCE until create() first touches it, and JVM class
   * initialization runs that creation once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final CentrifugeMessageMapper_Factory INSTANCE = new CentrifugeMessageMapper_Factory();

    static CentrifugeMessageMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
