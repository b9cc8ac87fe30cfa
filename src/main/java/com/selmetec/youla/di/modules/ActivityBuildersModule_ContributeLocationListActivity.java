/*
 * Registers LocationListActivity with dagger.android. An injector factory goes into a multibound
 * map keyed by the activity class, so a dispatching injector can find it and build a child
 * subcomponent that fills the activity's injected members.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.location.list.LocationListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeLocationListActivity.LocationListActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeLocationListActivity {
    private ActivityBuildersModule_ContributeLocationListActivity() {}

    /**
     * The map key must match the runtime class being injected, because the lookup uses the
     * instance's own class; a subclass of LocationListActivity would not find this entry.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(LocationListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationListActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface LocationListActivitySubcomponent extends AndroidInjector<LocationListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationListActivity> {}
    }
}
