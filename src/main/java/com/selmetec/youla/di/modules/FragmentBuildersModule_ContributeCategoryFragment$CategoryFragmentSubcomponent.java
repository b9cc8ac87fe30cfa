/*
 * Declares an injector that performs members injection on a CategoryFragment, with a nested
 * factory that creates it from the fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.category.CategoryFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuildersModule_ContributeCategoryFragment$CategoryFragmentSubcomponent
    extends AndroidInjector<CategoryFragment> {
  public interface Factory extends AndroidInjector.Factory<CategoryFragment> {
  }
}
