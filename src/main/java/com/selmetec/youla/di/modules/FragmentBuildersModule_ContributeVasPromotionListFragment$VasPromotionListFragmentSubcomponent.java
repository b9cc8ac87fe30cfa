/*
 * Declares the member injector for VasPromotionListFragment; its nested Factory builds one
 * injector for a given fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.presentation.fragments.VasPromotionListFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuildersModule_ContributeVasPromotionListFragment$VasPromotionListFragmentSubcomponent extends AndroidInjector<VasPromotionListFragment> {
    public interface Factory extends AndroidInjector.Factory<VasPromotionListFragment> {}
}
