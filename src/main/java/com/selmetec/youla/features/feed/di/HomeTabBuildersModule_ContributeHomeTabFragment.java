/*
 * Registers an injector for HomeTabProductFeedFragment with dagger.android. It declares a
 * subcomponent for the fragment and binds that subcomponent's factory into a map keyed by the
 * fragment class, where injection looks up the factory for a fragment at runtime.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.features.feed.presentation.HomeTabProductFeedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeTabBuildersModule_ContributeHomeTabFragment.HomeTabProductFeedFragmentSubcomponent.class)
public abstract class HomeTabBuildersModule_ContributeHomeTabFragment {

    /**
     * The private constructor keeps this class from being instantiated, since it only carries
     * binding declarations.
     */
    private HomeTabBuildersModule_ContributeHomeTabFragment() {}

    /**
     * Placing the factory under this class key means a second binding with the same key would be a
     * duplicate map entry error.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(HomeTabProductFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeTabProductFeedFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HomeTabProductFeedFragmentSubcomponent
            extends AndroidInjector<HomeTabProductFeedFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeTabProductFeedFragment> {
        }
    }
}
