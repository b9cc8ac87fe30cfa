/*
 * Makes SubwaysFragment injectable by declaring a child subcomponent of whichever component
 * installs this module and mapping its factory under the fragment's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.location.subway.presentation.SubwaysFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link SubwaysFragment}
 */
@Module(subcomponents = AddressSubwayFragmentBuildersModule_ContributeSubwaysFragment.SubwaysFragmentSubcomponent.class)
public abstract class AddressSubwayFragmentBuildersModule_ContributeSubwaysFragment {
    private AddressSubwayFragmentBuildersModule_ContributeSubwaysFragment() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SubwaysFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubwaysFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface SubwaysFragmentSubcomponent extends AndroidInjector<SubwaysFragment> {
        /**
         * Each create call binds one fragment instance into a new subcomponent, which sees only
         * that instance plus the parent's bindings.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubwaysFragment> {
        }
    }
}
