/*
 * Declares how StoreEditTextBlockFragment is injected, using a dedicated subcomponent and a
 * class-keyed entry for its factory in the injector map.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.text_block.presentation.fragment.StoreEditTextBlockFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditTextBlockFragment.StoreEditTextBlockFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditTextBlockFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditTextBlockFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditTextBlockFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditTextBlockFragmentSubcomponent.Factory builder);

  /**
   * Has no modules, so it adds no bindings and every dependency comes from the parent. Injecting a
   * fragment that has no entry in the map fails at runtime, not here.
   */
  @Subcomponent
  public interface StoreEditTextBlockFragmentSubcomponent extends AndroidInjector<StoreEditTextBlockFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditTextBlockFragment> {}
  }
}
