/*
 * Registers StoreEditProductSelectFragment for injection: the module lists its subcomponent and
 * maps the fragment's class to that subcomponent's factory.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.product_select.presentation.fragment.StoreEditProductSelectFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditProductSelectFragment.StoreEditProductSelectFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditProductSelectFragment {
  private EditStoreFragmentBuildersModule_ContributeStoreEditProductSelectFragment() {}

  /**
   * The abstract method is never called; it only declares a map entry. That entry is looked up by
   * the fragment's class when the fragment is injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditProductSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditProductSelectFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreEditProductSelectFragmentSubcomponent extends AndroidInjector<StoreEditProductSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditProductSelectFragment> {}
  }
}
