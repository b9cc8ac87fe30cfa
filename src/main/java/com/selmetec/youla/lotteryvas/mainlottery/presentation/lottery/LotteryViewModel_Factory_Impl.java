/*
 * Implements LotteryViewModel.Factory by forwarding create(handle) to
 * LotteryViewModel_Factory.get(handle). The static create() wraps one Impl in an InstanceFactory,
 * so that provider always returns the same adapter.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class LotteryViewModel_Factory_Impl implements LotteryViewModel.Factory {
  private final LotteryViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside code obtains an instance only through the
   * static create().
   */
  LotteryViewModel_Factory_Impl(LotteryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LotteryViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<LotteryViewModel.Factory> create(
      LotteryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LotteryViewModel_Factory_Impl(delegateFactory));
  }
}
