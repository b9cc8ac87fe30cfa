/*
 * Links LocationSearchActivity into dagger.android injection. Its subcomponent factory is bound
 * into a map keyed by the activity's class, and a dispatching injector later picks that factory,
 * creates a subcomponent for the activity and injects its fields.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.location.search.LocationSearchActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeLocationSearchActivity.LocationSearchActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeLocationSearchActivity {
    /**
     * No instance of this module is ever needed, since its one method is an abstract binding that
     * Dagger implements itself.
     */
    private ActivityBuildersModule_ContributeLocationSearchActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(LocationSearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationSearchActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface LocationSearchActivitySubcomponent extends AndroidInjector<LocationSearchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationSearchActivity> {}
    }
}
