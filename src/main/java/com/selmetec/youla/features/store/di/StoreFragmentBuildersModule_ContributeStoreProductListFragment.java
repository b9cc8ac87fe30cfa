/*
 * Registers StoreShowCaseFragment with dagger-android. A subcomponent injects that fragment, and
 * its factory goes into the injector-factory map keyed by StoreShowCaseFragment.class.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreFragmentBuildersModule_ContributeStoreProductListFragment.StoreShowCaseFragmentSubcomponent.class
)
public abstract class StoreFragmentBuildersModule_ContributeStoreProductListFragment {
  /**
   * Private constructor; only Dagger reads this module.
   */
  private StoreFragmentBuildersModule_ContributeStoreProductListFragment() {}

  /**
   * The key is StoreShowCaseFragment.class, so this binding is found when a StoreShowCaseFragment
   * is injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreShowCaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreShowCaseFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent scoped to a single StoreShowCaseFragment injection.
   */
  @Subcomponent
  public interface StoreShowCaseFragmentSubcomponent extends AndroidInjector<StoreShowCaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreShowCaseFragment> {}
  }
}
