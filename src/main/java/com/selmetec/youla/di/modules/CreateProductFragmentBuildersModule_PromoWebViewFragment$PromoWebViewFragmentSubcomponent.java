/*
 * Declares an AndroidInjector for PromoWebViewFragment; its nested Factory interface is the type
 * used to create those injectors.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.add_product.PromoWebViewFragment;

import dagger.android.AndroidInjector;

public interface CreateProductFragmentBuildersModule_PromoWebViewFragment$PromoWebViewFragmentSubcomponent extends
    AndroidInjector<PromoWebViewFragment> {
  interface Factory extends
      AndroidInjector.Factory<PromoWebViewFragment> {
  }
}
