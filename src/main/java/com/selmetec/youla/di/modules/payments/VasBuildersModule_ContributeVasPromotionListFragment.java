/*
 * Provides a subcomponent, registered via this module, whose injector supplies the dependencies of
 * a VasPromotionListFragment from the parent component's graph.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPromotionListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = VasBuildersModule_ContributeVasPromotionListFragment.VasPromotionListFragmentSubcomponent.class)
public abstract class VasBuildersModule_ContributeVasPromotionListFragment {
   private VasBuildersModule_ContributeVasPromotionListFragment() {}

   @Subcomponent
   public interface VasPromotionListFragmentSubcomponent extends AndroidInjector<VasPromotionListFragment> {
      /**
       * create binds the passed fragment into the subcomponent, which makes it available to the
       * injector it returns.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<VasPromotionListFragment> {
      }
   }
}
