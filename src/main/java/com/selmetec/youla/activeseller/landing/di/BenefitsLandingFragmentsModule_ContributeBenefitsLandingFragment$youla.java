/*
 * Declares to Dagger a subcomponent that injects BenefitsLandingFragment, through a factory that
 * builds one injector per fragment instance.
 */
package com.selmetec.youla.activeseller.landing.di;

import com.selmetec.youla.activeseller.landing.presentation.BenefitsLandingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = BenefitsLandingFragmentsModule_ContributeBenefitsLandingFragment$youla.BenefitsLandingFragmentSubcomponent.class)
public abstract class BenefitsLandingFragmentsModule_ContributeBenefitsLandingFragment$youla {
  private BenefitsLandingFragmentsModule_ContributeBenefitsLandingFragment$youla() {
  }

  /**
   * It has no scope annotation and lists no modules, so it declares no scoped bindings of its own
   * and takes its dependencies from the parent.
   */
  @Subcomponent
  public interface BenefitsLandingFragmentSubcomponent extends AndroidInjector<BenefitsLandingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BenefitsLandingFragment> {
    }
  }
}
