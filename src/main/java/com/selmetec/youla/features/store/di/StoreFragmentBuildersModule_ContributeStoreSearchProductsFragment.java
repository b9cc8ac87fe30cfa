/*
 * Registers StoreSearchProductsFragment with dagger-android. A subcomponent injects it, and the
 * subcomponent's factory is bound into the injector-factory map under
 * StoreSearchProductsFragment.class.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchProductsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreFragmentBuildersModule_ContributeStoreSearchProductsFragment.StoreSearchProductsFragmentSubcomponent.class
)
public abstract class StoreFragmentBuildersModule_ContributeStoreSearchProductsFragment {
  /**
   * Private constructor; the module is never instantiated.
   */
  private StoreFragmentBuildersModule_ContributeStoreSearchProductsFragment() {}

  /**
   * Dispatching injection matches on the fragment's class, so the ClassKey must name
   * StoreSearchProductsFragment itself.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreSearchProductsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreSearchProductsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreSearchProductsFragmentSubcomponent extends AndroidInjector<StoreSearchProductsFragment> {
    /**
     * Factory that Dagger calls to build the subcomponent for each fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreSearchProductsFragment> {}
  }
}
