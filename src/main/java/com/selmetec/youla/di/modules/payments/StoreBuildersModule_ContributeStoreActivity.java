package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.common.presentation.activity.StoreActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        StoreBuildersModule_ContributeStoreActivity.StoreActivitySubcomponent.class)
public abstract class StoreBuildersModule_ContributeStoreActivity {
  /**
   * Not instantiable. StoreActivity's subcomponent installs StoreModule and StoreBindModule, which
   * StoreEditActivity also uses. Changing a binding there affects both screens, though each gets
   * its own instances.
   */
  private StoreBuildersModule_ContributeStoreActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link StoreActivity}.
   */
  @Subcomponent(
      modules = {
        StoreModule.class,
        StoreBindModule.class,
        StoreFragmentBuildersModule.class
      })
  public interface StoreActivitySubcomponent extends AndroidInjector<StoreActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreActivity> {}
  }
}
