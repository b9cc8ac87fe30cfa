/*
 * Registers a subcomponent whose injector fills the injected members of a VasDetailsFragment; the
 * module exists only to carry that registration into a parent component.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = VasBuildersModule_ContributeVasDetailsFragment.VasDetailsFragmentSubcomponent.class)
public abstract class VasBuildersModule_ContributeVasDetailsFragment {
   private VasBuildersModule_ContributeVasDetailsFragment() {}

   @Subcomponent
   public interface VasDetailsFragmentSubcomponent extends AndroidInjector<VasDetailsFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<VasDetailsFragment> {
      }
   }
}
