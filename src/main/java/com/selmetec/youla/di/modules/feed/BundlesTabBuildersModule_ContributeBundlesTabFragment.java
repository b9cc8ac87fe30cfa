/*
 * Declares a module that installs a subcomponent for injecting HomeTabBundlesProductFeedFragment.
 * The subcomponent lists no modules, so it sees only the parent graph's bindings and @Inject
 * constructors.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.fragments.main.mauntable.HomeTabBundlesProductFeedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = BundlesTabBuildersModule_ContributeBundlesTabFragment.HomeTabBundlesProductFeedFragmentSubcomponent.class
)
public abstract class BundlesTabBuildersModule_ContributeBundlesTabFragment {
  /**
   * The private constructor stops instantiation, since the class holds only declarations.
   */
  private BundlesTabBuildersModule_ContributeBundlesTabFragment() {}

  @Subcomponent
  public interface HomeTabBundlesProductFeedFragmentSubcomponent extends AndroidInjector<HomeTabBundlesProductFeedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HomeTabBundlesProductFeedFragment> {
    }
  }
}
