/*
 * Registers StoreAddressMapFragment with dagger-android. It declares a subcomponent that injects
 * the fragment and binds that subcomponent's factory into the injector-factory map, keyed by the
 * fragment's class.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.info.address_map.presentation.StoreAddressMapFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreFragmentBuildersModule_ContributeStoreAddressMapFragment.StoreAddressMapFragmentSubcomponent.class
)
public abstract class StoreFragmentBuildersModule_ContributeStoreAddressMapFragment {
  /**
   * Private constructor; Dagger only reads this class as a module and never creates it.
   */
  private StoreFragmentBuildersModule_ContributeStoreAddressMapFragment() {}

  /**
   * The ClassKey makes StoreAddressMapFragment.class the map key, and that key is how the
   * dispatching injector finds this factory.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreAddressMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreAddressMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreAddressMapFragmentSubcomponent extends AndroidInjector<StoreAddressMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreAddressMapFragment> {}
  }
}
