/*
 * Registers StoreEditPageNameDialogFragment with dagger-android. A subcomponent injects the dialog
 * fragment, and its factory is bound into the injector-factory map under the fragment's class.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment.StoreEditPageNameDialogFragmentSubcomponent.class
)
public abstract class StoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment {
  /**
   * Private constructor; Dagger uses the class only as module metadata.
   */
  private StoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment() {}

  /**
   * Binds the subcomponent factory as an AndroidInjector.Factory<?>, so it can sit in a map that
   * mixes factories for many fragment types.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditPageNameDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditPageNameDialogFragmentSubcomponent.Factory builder);

  /**
   * Members-injection subcomponent whose only job is to inject one StoreEditPageNameDialogFragment
   * instance.
   */
  @Subcomponent
  public interface StoreEditPageNameDialogFragmentSubcomponent extends AndroidInjector<StoreEditPageNameDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditPageNameDialogFragment> {}
  }
}
