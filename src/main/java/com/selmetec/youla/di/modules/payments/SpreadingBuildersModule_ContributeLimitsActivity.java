package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.activities.LimitsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeLimitsActivity.LimitsActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeLimitsActivity {
  /**
   * Not instantiable. LimitsActivitySubcomponent has no modules and no scope, so LimitsActivity
   * receives only parent-graph bindings. Unscoped ones are created anew for each injection.
   */
  private SpreadingBuildersModule_ContributeLimitsActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link LimitsActivity}.
   */
  @Subcomponent
  public interface LimitsActivitySubcomponent extends AndroidInjector<LimitsActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LimitsActivity> {}
  }
}
