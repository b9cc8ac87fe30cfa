/*
 * Enables injection of the dialog StoreEditPageNameDialogFragment the same way as the other
 * fragments: a subcomponent plus a class-keyed factory binding in the injector map.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment.StoreEditPageNameDialogFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditPageNameDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditPageNameDialogFragmentSubcomponent.Factory builder);

  /**
   * Unscoped and without modules, it can use only bindings from the enclosing graph. Each injected
   * dialog gets its own short-lived subcomponent.
   */
  @Subcomponent
  public interface StoreEditPageNameDialogFragmentSubcomponent extends AndroidInjector<StoreEditPageNameDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditPageNameDialogFragment> {}
  }
}
