package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeCallMeDialogFragment.CallMeDialogFragmentSubcomponent
            .class)
public abstract class SpreadingBuildersModule_ContributeCallMeDialogFragment {
  /**
   * Not instantiable. The CallMeDialogFragment subcomponent installs no modules of its own, so
   * every dependency the fragment injects must already be bound in the parent graph.
   */
  private SpreadingBuildersModule_ContributeCallMeDialogFragment() {}

  /**
   * This is the declaration of a subcomponent of {@link CallMeDialogFragment}.
   */
  @Subcomponent
  public interface CallMeDialogFragmentSubcomponent
      extends AndroidInjector<CallMeDialogFragment> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallMeDialogFragment> {}
  }
}
