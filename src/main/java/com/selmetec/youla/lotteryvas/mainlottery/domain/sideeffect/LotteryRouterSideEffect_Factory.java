/*
 * Supplies LotteryRouterSideEffect objects, which need no dependencies. One factory instance is
 * shared, but each get() builds a new side effect.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect;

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
public final class LotteryRouterSideEffect_Factory implements Factory<LotteryRouterSideEffect> {
  @Override
  public LotteryRouterSideEffect get() {
    return newInstance();
  }

  public static LotteryRouterSideEffect_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LotteryRouterSideEffect newInstance() {
    return new LotteryRouterSideEffect();
  }

  // The JVM initialises this holder class on the first use of INSTANCE, which gives lazy,
  // thread-safe creation of the single factory.
  private static final class InstanceHolder {
    private static final LotteryRouterSideEffect_Factory INSTANCE = new LotteryRouterSideEffect_Factory();
  }
}
