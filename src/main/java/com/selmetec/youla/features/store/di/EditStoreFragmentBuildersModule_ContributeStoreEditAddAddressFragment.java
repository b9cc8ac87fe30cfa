/*
 * Lets StoreEditAddAddressFragment be injected through its own subcomponent. That subcomponent
 * adds no modules, so it sees only bindings inherited from its parent.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.add_address.presentation.fragment.StoreEditAddAddressFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditAddAddressFragment.StoreEditAddAddressFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditAddAddressFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditAddAddressFragment() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map under
   * StoreEditAddAddressFragment. A second binding under the same key in one graph is rejected as a
   * duplicate.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditAddAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditAddAddressFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreEditAddAddressFragmentSubcomponent extends AndroidInjector<StoreEditAddAddressFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditAddAddressFragment> {}
  }
}
