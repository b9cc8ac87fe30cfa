/*
 * Sets up injection for StoreEditProductSearchFragment through a subcomponent that, unlike the
 * bare ones, installs StoreEditSearchProductsModule.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditProductSearchFragment.StoreEditProductSearchFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditProductSearchFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditProductSearchFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditProductSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditProductSearchFragmentSubcomponent.Factory builder);

  /**
   * Bindings from StoreEditSearchProductsModule exist only inside this subcomponent, so each
   * injected search fragment gets them and sibling fragments do not. These bindings may also use
   * the fragment instance that AndroidInjector binds.
   */
  @Subcomponent(
    modules = StoreEditSearchProductsModule.class
  )
  public interface StoreEditProductSearchFragmentSubcomponent extends AndroidInjector<StoreEditProductSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditProductSearchFragment> {}
  }
}
