package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.LimitsListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeLimitsListFragment.LimitsListFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeLimitsListFragment {
  /**
   * Not instantiable. LimitsListFragment is injected through its own module-less subcomponent, so
   * everything it injects comes from the enclosing graph. Adding a field of a type unbound there
   * fails the build.
   */
  private SpreadingBuildersModule_ContributeLimitsListFragment() {}

  /**
   * This is the declaration of a subcomponent of {@link LimitsListFragment}.
   */
  @Subcomponent
  public interface LimitsListFragmentSubcomponent
      extends AndroidInjector<LimitsListFragment> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LimitsListFragment> {}
  }
}
