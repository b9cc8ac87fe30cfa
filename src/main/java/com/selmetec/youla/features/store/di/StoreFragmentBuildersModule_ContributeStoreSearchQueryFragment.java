/*
 * Registers StoreSearchQueryFragment with dagger-android. A dedicated subcomponent injects it, and
 * that subcomponent's factory is bound into the injector-factory map keyed by
 * StoreSearchQueryFragment.class.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchQueryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreFragmentBuildersModule_ContributeStoreSearchQueryFragment.StoreSearchQueryFragmentSubcomponent.class
)
public abstract class StoreFragmentBuildersModule_ContributeStoreSearchQueryFragment {
  /**
   * Private constructor; only Dagger reads this module.
   */
  private StoreFragmentBuildersModule_ContributeStoreSearchQueryFragment() {}

  /**
   * Puts the factory into the class-keyed multibinding map that dagger-android reads when
   * injecting fragments.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreSearchQueryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreSearchQueryFragmentSubcomponent.Factory builder);

  /**
   * Injects the members of one StoreSearchQueryFragment.
   */
  @Subcomponent
  public interface StoreSearchQueryFragmentSubcomponent extends AndroidInjector<StoreSearchQueryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreSearchQueryFragment> {}
  }
}
