package com.selmetec.youla.faceverification.di;

import com.selmetec.youla.faceverification.fragment.SumSubFlowFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects SumSubFlowFragment through AndroidInjector.
 */
@dagger.Module(
  subcomponents = FaceVerificationFragmentModule_SumSubFlowFragment.SumSubFlowFragmentSubcomponent.class
)
public abstract class FaceVerificationFragmentModule_SumSubFlowFragment {
  private FaceVerificationFragmentModule_SumSubFlowFragment() {}

  /**
   * It has no scope annotation, so its own bindings are not cached.
   */
  @Subcomponent
  public interface SumSubFlowFragmentSubcomponent extends AndroidInjector<SumSubFlowFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SumSubFlowFragment> {}
  }
}
