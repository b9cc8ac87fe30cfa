package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.activities.DynamicActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeDynamicActivity.DynamicActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeDynamicActivity {
  /**
   * Not instantiable. DynamicActivitySubcomponent declares no modules, so each dependency
   * DynamicActivity injects must resolve from the parent component. A missing binding fails the
   * build.
   */
  private SpreadingBuildersModule_ContributeDynamicActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link DynamicActivity}.
   */
  @Subcomponent
  public interface DynamicActivitySubcomponent extends AndroidInjector<DynamicActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DynamicActivity> {}
  }
}
