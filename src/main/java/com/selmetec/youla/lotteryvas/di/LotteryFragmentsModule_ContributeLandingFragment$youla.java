/*
 * Declares for dagger.android a FragmentScope subcomponent that injects LotteryLandingFragment. It
 * lists no modules of its own, so the fragment sees only its parent's bindings plus its own scope.
 */
package com.selmetec.youla.lotteryvas.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LotteryFragmentsModule_ContributeLandingFragment$youla.LotteryLandingFragmentSubcomponent.class)
public abstract class LotteryFragmentsModule_ContributeLandingFragment$youla {
  private LotteryFragmentsModule_ContributeLandingFragment$youla() {}

  @FragmentScope
  @Subcomponent
  public interface LotteryLandingFragmentSubcomponent extends AndroidInjector<LotteryLandingFragment> {
    /**
     * create takes the fragment being injected and builds one injector for that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LotteryLandingFragment> {
    }
  }
}
