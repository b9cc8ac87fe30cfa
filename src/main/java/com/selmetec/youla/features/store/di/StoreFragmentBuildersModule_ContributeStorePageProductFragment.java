/*
 * Registers StorePageProductFragment with dagger-android. A dedicated subcomponent injects it, and
 * that subcomponent's factory is bound into the injector-factory map keyed by
 * StorePageProductFragment.class.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.info.pages.presentation.fragment.StorePageProductFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreFragmentBuildersModule_ContributeStorePageProductFragment.StorePageProductFragmentSubcomponent.class
)
public abstract class StoreFragmentBuildersModule_ContributeStorePageProductFragment {
  /**
   * Private constructor; Dagger reads this module and never constructs it.
   */
  private StoreFragmentBuildersModule_ContributeStorePageProductFragment() {}

  /**
   * Each key in the map must be unique, so this is the only entry for StorePageProductFragment.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StorePageProductFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StorePageProductFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent that injects the fragment's members.
   */
  @Subcomponent
  public interface StorePageProductFragmentSubcomponent extends AndroidInjector<StorePageProductFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StorePageProductFragment> {}
  }
}
