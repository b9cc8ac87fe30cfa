/*
 * Declares for dagger.android a subcomponent that injects PrizeFragment. It has no scope and no
 * modules, so every binding is resolved in its parent.
 */
package com.selmetec.youla.lotteryvas.di;

import com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen.PrizeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MainLotteryFragmentsModule_ContributePrizeFragment$youla.PrizeFragmentSubcomponent.class)
public abstract class MainLotteryFragmentsModule_ContributePrizeFragment$youla {
  private MainLotteryFragmentsModule_ContributePrizeFragment$youla() {}

  @Subcomponent
  public interface PrizeFragmentSubcomponent extends AndroidInjector<PrizeFragment> {
    /**
     * create receives the PrizeFragment instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrizeFragment> {
    }
  }
}
