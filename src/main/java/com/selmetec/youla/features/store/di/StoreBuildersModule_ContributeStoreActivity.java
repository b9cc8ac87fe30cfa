/*
 * Registers StoreActivity for injection. Its subcomponent shares StoreModule and StoreBindModule
 * with the edit activity but installs StoreFragmentBuildersModule for its fragments.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.common.presentation.activity.StoreActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreBuildersModule_ContributeStoreActivity.StoreActivitySubcomponent.class
)
public abstract class StoreBuildersModule_ContributeStoreActivity {
  private StoreBuildersModule_ContributeStoreActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreActivitySubcomponent.Factory builder);

  /**
   * There is no scope annotation here, so unscoped bindings from these modules are recreated on
   * each request. A fresh subcomponent is built each time a StoreActivity is injected.
   */
  @Subcomponent(
    modules = {
        StoreModule.class,
        StoreBindModule.class,
        StoreFragmentBuildersModule.class
    }
  )
  public interface StoreActivitySubcomponent extends AndroidInjector<StoreActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreActivity> {}
  }
}
