package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.common.presentation.activity.StoreEditActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        StoreBuildersModule_ContributeEditStoreActivity.StoreEditActivitySubcomponent.class)
public abstract class StoreBuildersModule_ContributeEditStoreActivity {
  /**
   * Not instantiable. StoreEditActivity installs StoreModule and StoreBindModule, as StoreActivity
   * does, but through a separate subcomponent. Instances built from those modules are therefore
   * never shared between the two screens.
   */
  private StoreBuildersModule_ContributeEditStoreActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link StoreEditActivity}.
   */
  @Subcomponent(
      modules = {
        StoreModule.class,
        StoreBindModule.class,
        EditStoreFragmentBuildersModule.class
      })
  public interface StoreEditActivitySubcomponent extends AndroidInjector<StoreEditActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreEditActivity> {}
  }
}
