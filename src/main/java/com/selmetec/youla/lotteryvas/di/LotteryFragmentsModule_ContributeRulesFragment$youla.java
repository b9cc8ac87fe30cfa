/*
 * Declares for dagger.android a FragmentScope subcomponent that injects LotteryRulesFragment. It
 * has no modules of its own and draws every binding from its parent.
 */
package com.selmetec.youla.lotteryvas.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.lotteryvas.LotteryRulesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LotteryFragmentsModule_ContributeRulesFragment$youla.LotteryRulesFragmentSubcomponent.class)
public abstract class LotteryFragmentsModule_ContributeRulesFragment$youla {
  private LotteryFragmentsModule_ContributeRulesFragment$youla() {}

  @FragmentScope
  @Subcomponent
  public interface LotteryRulesFragmentSubcomponent extends AndroidInjector<LotteryRulesFragment> {
    /**
     * create takes the fragment being injected and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LotteryRulesFragment> {
    }
  }
}
