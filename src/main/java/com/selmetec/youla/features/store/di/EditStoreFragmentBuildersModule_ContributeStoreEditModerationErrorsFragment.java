/*
 * Declares the injector for StoreEditModerationErrorsFragment: the module installs a subcomponent
 * typed to that fragment and maps its factory under the fragment's class.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditModerationErrorsFragment.StoreEditModerationErrorsFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditModerationErrorsFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditModerationErrorsFragment() {}

  /**
   * The map key is the exact class, so a subclass of StoreEditModerationErrorsFragment gets no
   * entry from this binding and would need its own.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditModerationErrorsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditModerationErrorsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreEditModerationErrorsFragmentSubcomponent extends AndroidInjector<StoreEditModerationErrorsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditModerationErrorsFragment> {}
  }
}
