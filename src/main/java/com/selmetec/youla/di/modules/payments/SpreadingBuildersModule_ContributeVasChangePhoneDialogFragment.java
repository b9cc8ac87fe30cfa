package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeVasChangePhoneDialogFragment
            .VasChangePhoneDialogFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeVasChangePhoneDialogFragment {
  /**
   * Not instantiable. The VasChangePhoneDialogFragment subcomponent installs no modules, so the
   * fragment can inject only what the parent graph binds. Bindings needed by this fragment alone
   * go into a module listed on the annotation.
   */
  private SpreadingBuildersModule_ContributeVasChangePhoneDialogFragment() {}

  /**
   * This is the declaration of a subcomponent of {@link VasChangePhoneDialogFragment}.
   */
  @Subcomponent
  public interface VasChangePhoneDialogFragmentSubcomponent
      extends AndroidInjector<VasChangePhoneDialogFragment> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasChangePhoneDialogFragment> {}
  }
}
