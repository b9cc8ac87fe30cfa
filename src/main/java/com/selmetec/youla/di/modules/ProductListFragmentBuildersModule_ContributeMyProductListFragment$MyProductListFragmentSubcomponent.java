/*
 * Declares an injector for MyProductListFragment, with a nested Factory whose create(fragment)
 * returns the AndroidInjector that performs member injection for that fragment.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.user.MyProductListFragment;

import dagger.android.AndroidInjector;

public interface ProductListFragmentBuildersModule_ContributeMyProductListFragment$MyProductListFragmentSubcomponent
    extends AndroidInjector<MyProductListFragment> {
  interface Factory extends AndroidInjector.Factory<MyProductListFragment> {}
}
