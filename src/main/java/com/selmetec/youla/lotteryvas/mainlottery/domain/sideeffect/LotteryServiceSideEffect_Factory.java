/*
 * Supplies LotteryServiceSideEffect objects without any dependencies, through one shared factory
 * whose get() still creates a fresh instance on each call.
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
public final class LotteryServiceSideEffect_Factory implements Factory<LotteryServiceSideEffect> {
  @Override
  public LotteryServiceSideEffect get() {
    return newInstance();
  }

  public static LotteryServiceSideEffect_Factory create() {
    // Always returns the same factory held in InstanceHolder, so repeated create() calls allocate
    // nothing new.
    return InstanceHolder.INSTANCE;
  }

  public static LotteryServiceSideEffect newInstance() {
    return new LotteryServiceSideEffect();
  }

  private static final class InstanceHolder {
    private static final LotteryServiceSideEffect_Factory INSTANCE = new LotteryServiceSideEffect_Factory();
  }
}
