/*
 * Declares for dagger.android a subcomponent that injects LotteryFragment. It carries no scope
 * annotation, so it cannot own scoped bindings, and every dependency comes from its parent.
 */
package com.selmetec.youla.lotteryvas.di;

import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MainLotteryFragmentsModule_ContributeLotteryFragment$youla.LotteryFragmentSubcomponent.class)
public abstract class MainLotteryFragmentsModule_ContributeLotteryFragment$youla {
  private MainLotteryFragmentsModule_ContributeLotteryFragment$youla() {}

  @Subcomponent
  public interface LotteryFragmentSubcomponent extends AndroidInjector<LotteryFragment> {
    /**
     * create receives the fragment instance that will be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LotteryFragment> {
    }
  }
}
