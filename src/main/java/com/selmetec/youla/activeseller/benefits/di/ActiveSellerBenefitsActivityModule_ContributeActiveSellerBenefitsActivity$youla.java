/*
 * Declares to Dagger a subcomponent that injects BenefitsActivity. Any component that includes
 * this module gains the subcomponent, whose factory builds one injector per activity instance,
 * with BenefitsFragmentsModule installed in it.
 */
package com.selmetec.youla.activeseller.benefits.di;

import com.selmetec.youla.activeseller.benefits.presentation.BenefitsActivity;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActiveSellerBenefitsActivityModule_ContributeActiveSellerBenefitsActivity$youla.BenefitsActivitySubcomponent.class
)
public abstract class ActiveSellerBenefitsActivityModule_ContributeActiveSellerBenefitsActivity$youla {

  private ActiveSellerBenefitsActivityModule_ContributeActiveSellerBenefitsActivity$youla() {}

  /**
   * ActivityScope makes each binding of that scope a single instance within one activity's
   * injector.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
          BenefitsFragmentsModule.class,
      }
  )
  public interface BenefitsActivitySubcomponent extends AndroidInjector<BenefitsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BenefitsActivity> {}
  }
}
