/*
 * Installs the injector for StoreEditActivity. Its subcomponent carries the store modules and the
 * edit-store fragment builders.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.common.presentation.activity.StoreEditActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreBuildersModule_ContributeEditStoreActivity.StoreEditActivitySubcomponent.class
)
public abstract class StoreBuildersModule_ContributeEditStoreActivity {
  private StoreBuildersModule_ContributeEditStoreActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StoreEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreEditActivitySubcomponent.Factory builder);

  /**
   * Subcomponents declared through EditStoreFragmentBuildersModule become children of this one, so
   * they can use bindings from StoreModule and StoreBindModule.
   */
  @Subcomponent(
    modules = {
        StoreModule.class,
        StoreBindModule.class,
        EditStoreFragmentBuildersModule.class
    }
  )
  public interface StoreEditActivitySubcomponent extends AndroidInjector<StoreEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditActivity> {}
  }
}
