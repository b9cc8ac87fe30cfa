package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeVasPayWebViewFragment
            .VasPayWebViewFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeVasPayWebViewFragment {
  /**
   * Not instantiable. The VasPayWebViewFragment subcomponent has no modules and no scope. Its
   * dependencies come from the parent graph, and unscoped ones are built fresh on each injection.
   */
  private SpreadingBuildersModule_ContributeVasPayWebViewFragment() {}

  /**
   * This is the declaration of a subcomponent of {@link VasPayWebViewFragment}.
   */
  @Subcomponent
  public interface VasPayWebViewFragmentSubcomponent
      extends AndroidInjector<VasPayWebViewFragment> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasPayWebViewFragment> {}
  }
}
