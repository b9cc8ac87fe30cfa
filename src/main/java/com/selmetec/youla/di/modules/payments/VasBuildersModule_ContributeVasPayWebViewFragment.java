/*
 * Makes a member injector for VasPayWebViewFragment available to a parent Dagger component through
 * the subcomponent registered on this module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = VasBuildersModule_ContributeVasPayWebViewFragment.VasPayWebViewFragmentSubcomponent.class)
public abstract class VasBuildersModule_ContributeVasPayWebViewFragment {
   private VasBuildersModule_ContributeVasPayWebViewFragment() {}

   @Subcomponent
   public interface VasPayWebViewFragmentSubcomponent extends AndroidInjector<VasPayWebViewFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<VasPayWebViewFragment> {
      }
   }
}
