/*
 * Declares a module that installs a subcomponent for injecting HomeTabProductFeedFragment.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.features.feed.presentation.HomeTabProductFeedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = HomeTabBuildersModule_ContributeHomeTabFragment.HomeTabProductFeedFragmentSubcomponent.class
)
public abstract class HomeTabBuildersModule_ContributeHomeTabFragment {
  private HomeTabBuildersModule_ContributeHomeTabFragment() {}

  @Subcomponent
  public interface HomeTabProductFeedFragmentSubcomponent extends AndroidInjector<HomeTabProductFeedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HomeTabProductFeedFragment> {
    }
  }
}
