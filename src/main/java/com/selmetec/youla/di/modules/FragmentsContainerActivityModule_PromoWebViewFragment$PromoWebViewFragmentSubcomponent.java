/*
 * Dagger Android injector contract for PromoWebViewFragment; its nested Factory creates an
 * injector bound to a given fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.add_product.PromoWebViewFragment;

import dagger.android.AndroidInjector;

public interface FragmentsContainerActivityModule_PromoWebViewFragment$PromoWebViewFragmentSubcomponent extends AndroidInjector<PromoWebViewFragment> {
  interface Factory extends AndroidInjector.Factory<PromoWebViewFragment> { }
}
