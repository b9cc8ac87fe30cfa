/*
 * Adds StoreEditListPagesFragment to the fragment injector map. It declares a subcomponent for the
 * fragment and binds that subcomponent's factory under the fragment's class key.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditListPagesFragment.StoreEditListPagesFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditListPagesFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditListPagesFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditListPagesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditListPagesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreEditListPagesFragmentSubcomponent extends AndroidInjector<StoreEditListPagesFragment> {
    /**
     * Takes the fragment instance when creating the injector, because
     * AndroidInjector.Factory.create receives the object about to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditListPagesFragment> {}
  }
}
