package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.InsufficientWalletCoinDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeInsufficientWalletCoinDialogFragment
            .InsufficientWalletCoinDialogFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeInsufficientWalletCoinDialogFragment {
  /**
   * Not instantiable. InsufficientWalletCoinDialogFragment gets its own subcomponent with no
   * modules, so its injected fields resolve from the parent graph only. A new dependency needs a
   * binding there or a module listed on the annotation.
   */
  private SpreadingBuildersModule_ContributeInsufficientWalletCoinDialogFragment() {}

  /**
   * This is the declaration of a subcomponent of {@link InsufficientWalletCoinDialogFragment}.
   */
  @Subcomponent
  public interface InsufficientWalletCoinDialogFragmentSubcomponent
      extends AndroidInjector<InsufficientWalletCoinDialogFragment> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InsufficientWalletCoinDialogFragment> {}
  }
}
