/*
 * Registers how StoreEditContactInfoBlockFragment gets its fields injected. The module declares a
 * subcomponent for that fragment. It binds the subcomponent's factory into the map of injector
 * factories keyed by fragment class, and the dispatching injector picks it from there when such a
 * fragment is injected.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeContactInfoBlockFragment.StoreEditContactInfoBlockFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeContactInfoBlockFragment {
  /**
   * Private so the abstract module, which only declares bindings, is never instantiated.
   */
  private EditStoreFragmentBuildersModule_ContributeContactInfoBlockFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditContactInfoBlockFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditContactInfoBlockFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreEditContactInfoBlockFragmentSubcomponent extends AndroidInjector<StoreEditContactInfoBlockFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditContactInfoBlockFragment> {}
  }
}
