/*
 * Registers a subcomponent factory for HomeTabBundlesProductFeedFragment in a map keyed by the
 * fragment's class. An AndroidInjector that looks up that class gets a factory whose subcomponent
 * injects the fragment. The subcomponent includes FastFiltersModule, so that module's bindings are
 * available when the fragment is injected.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.features.feed.presentation.HomeTabBundlesProductFeedFragment;
import com.selmetec.youla.impl.di.FastFiltersModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which injects {@link HomeTabBundlesProductFeedFragment} objects.
 */
@dagger.Module(
    subcomponents =
      BundlesTabBuildersModule_ContributeBundlesTabFragment.HomeTabBundlesProductFeedFragmentSubcomponent.class
)
public abstract class BundlesTabBuildersModule_ContributeBundlesTabFragment {
  /**
   * The class holds only abstract bindings and is never instantiated.
   */
  private BundlesTabBuildersModule_ContributeBundlesTabFragment() {}

  /**
   * Binds rather than provides: the subcomponent factory is used as is and entered under the
   * fragment class key.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(HomeTabBundlesProductFeedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeTabBundlesProductFeedFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FastFiltersModule.class)
  public interface HomeTabBundlesProductFeedFragmentSubcomponent extends AndroidInjector<HomeTabBundlesProductFeedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeTabBundlesProductFeedFragment> {}
  }
}
