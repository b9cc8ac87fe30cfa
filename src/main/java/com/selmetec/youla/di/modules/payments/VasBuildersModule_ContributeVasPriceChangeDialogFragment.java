/*
 * Registers a Dagger subcomponent that injects VasPriceChangeDialogFragment; the enclosing module
 * serves only to attach it under a parent component.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPriceChangeDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = VasBuildersModule_ContributeVasPriceChangeDialogFragment.VasPriceChangeDialogFragmentSubcomponent.class)
public abstract class VasBuildersModule_ContributeVasPriceChangeDialogFragment {
   private VasBuildersModule_ContributeVasPriceChangeDialogFragment() {}

   @Subcomponent
   public interface VasPriceChangeDialogFragmentSubcomponent extends AndroidInjector<VasPriceChangeDialogFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<VasPriceChangeDialogFragment> {
      }
   }
}
