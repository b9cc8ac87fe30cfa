/*
 * Makes StoreEditListBlocksFragment injectable. Its subcomponent is declared on the module, and
 * its factory is stored in the injector map under the fragment's class.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListBlocksFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditListBlocksFragment.StoreEditListBlocksFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditListBlocksFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditListBlocksFragment() {}

  /**
   * The parameter type binds to the subcomponent Factory interface below. Widening it to
   * AndroidInjector.Factory<?> lets entries for different classes share one map.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditListBlocksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditListBlocksFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreEditListBlocksFragmentSubcomponent extends AndroidInjector<StoreEditListBlocksFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditListBlocksFragment> {}
  }
}
