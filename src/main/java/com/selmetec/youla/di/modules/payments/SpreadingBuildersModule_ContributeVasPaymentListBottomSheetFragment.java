package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeVasPaymentListBottomSheetFragment
            .VasPaymentListBottomSheetFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeVasPaymentListBottomSheetFragment {
  /**
   * Not instantiable. VasPaymentListBottomSheetFragment is injected through a subcomponent with no
   * modules, so only parent-graph bindings reach it. Any new dependency must be bound in the
   * component that installs this module.
   */
  private SpreadingBuildersModule_ContributeVasPaymentListBottomSheetFragment() {}

  /**
   * This is the declaration of a subcomponent of {@link VasPaymentListBottomSheetFragment}.
   */
  @Subcomponent
  public interface VasPaymentListBottomSheetFragmentSubcomponent
      extends AndroidInjector<VasPaymentListBottomSheetFragment> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasPaymentListBottomSheetFragment> {}
  }
}
