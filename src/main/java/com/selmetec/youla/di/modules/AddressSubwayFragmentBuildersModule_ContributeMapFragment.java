/*
 * Registers an injector for MapFragment: the subcomponent below is added beneath the installing
 * component and its factory is stored in the class-keyed injector map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.location.map.MapFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link MapFragment}
 */
@Module(subcomponents = AddressSubwayFragmentBuildersModule_ContributeMapFragment.MapFragmentSubcomponent.class)
public abstract class AddressSubwayFragmentBuildersModule_ContributeMapFragment {
    private AddressSubwayFragmentBuildersModule_ContributeMapFragment() {}

    /**
     * The dispatcher matches on the fragment's exact runtime class, so subclasses of MapFragment
     * are not covered by this entry.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(MapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapFragment> {
        }
    }
}
