/*
 * Declares a Dagger module whose only job is to register the BenefitsFragment subcomponent, so a
 * parent component including it can build an injector for that fragment.
 */
package com.selmetec.youla.activeseller.benefits.di;

import com.selmetec.youla.activeseller.benefits.presentation.BenefitsFragment;
import com.selmetec.youla.di.qualifier.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Binds BenefitsFragment to its own fragment-scoped subcomponent, which is created through the
 * nested factory.
 */
@Module(
        subcomponents = BenefitsFragmentsModule_ContributeBenefitsFragment$youla.BenefitsFragmentSubcomponent.class
)
public abstract class BenefitsFragmentsModule_ContributeBenefitsFragment$youla {

  /**
   * Private constructor on an abstract class: the module cannot be instantiated, and Dagger reads
   * only its annotations.
   */
  private BenefitsFragmentsModule_ContributeBenefitsFragment$youla() {}

  @FragmentScope
  @Subcomponent
  public interface BenefitsFragmentSubcomponent extends AndroidInjector<BenefitsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BenefitsFragment> {}
  }
}
