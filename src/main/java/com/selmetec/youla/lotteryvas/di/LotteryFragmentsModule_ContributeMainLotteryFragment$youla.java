/*
 * Declares for dagger.android a FragmentScope subcomponent that injects MainLotteryFragment. The
 * bindings of MainLotteryFragmentsModule are added to it, and any FragmentScope binding among them
 * lasts as long as this subcomponent.
 */
package com.selmetec.youla.lotteryvas.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.lotteryvas.mainlottery.presentation.MainLotteryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LotteryFragmentsModule_ContributeMainLotteryFragment$youla.MainLotteryFragmentSubcomponent.class)
public abstract class LotteryFragmentsModule_ContributeMainLotteryFragment$youla {
  private LotteryFragmentsModule_ContributeMainLotteryFragment$youla() {}

  @FragmentScope
  @Subcomponent(modules = MainLotteryFragmentsModule.class)
  public interface MainLotteryFragmentSubcomponent extends AndroidInjector<MainLotteryFragment> {
    /**
     * create takes the fragment being injected and builds its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainLotteryFragment> {
    }
  }
}
