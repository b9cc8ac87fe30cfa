/*
 * Declares an injector that performs members injection on a ProductListFragment, with a nested
 * factory that creates it from the fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.main.mauntable.ProductListFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuildersModule_ContributeCarouselListFragment$ProductListFragmentSubcomponent
    extends AndroidInjector<ProductListFragment> {
  public interface Factory extends AndroidInjector.Factory<ProductListFragment> {
  }
}
