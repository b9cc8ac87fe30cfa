package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        StoreFragmentBuildersModule_ContributeFastFiltersFragment
            .FastFiltersFragmentSubcomponent.class)
public abstract class StoreFragmentBuildersModule_ContributeFastFiltersFragment {
  /**
   * Not instantiable. The FastFiltersFragment subcomponent has no modules, so the fragment injects
   * only what its enclosing components bind. A binding missing there fails the build.
   */
  private StoreFragmentBuildersModule_ContributeFastFiltersFragment() {}

  /**
   * This is the declaration of a subcomponent of {@link FastFiltersFragment}.
   */
  @Subcomponent
  public interface FastFiltersFragmentSubcomponent
      extends AndroidInjector<FastFiltersFragment> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FastFiltersFragment> {}
  }
}
