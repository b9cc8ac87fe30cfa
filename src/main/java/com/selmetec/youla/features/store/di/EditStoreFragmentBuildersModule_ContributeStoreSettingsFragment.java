/*
 * Binds an injector factory for StoreEditFragment through a subcomponent declared on the module
 * and a class-keyed map entry.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreSettingsFragment.StoreEditFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreSettingsFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreSettingsFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditFragmentSubcomponent.Factory builder);

  /**
   * Each StoreEditFragment injection creates this subcomponent with the fragment as its bound
   * instance. It resolves all other dependencies from its parent.
   */
  @Subcomponent
  public interface StoreEditFragmentSubcomponent extends AndroidInjector<StoreEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditFragment> {}
  }
}
