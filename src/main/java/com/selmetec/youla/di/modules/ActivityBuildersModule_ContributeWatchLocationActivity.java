/*
 * Wires WatchLocationActivity into dagger.android. The activity's subcomponent factory is bound
 * under its class in the injector map, and the subcomponent installs WatchLocationFragmentModule,
 * whose bindings exist only inside this activity's graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.location.watch.WatchLocationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeWatchLocationActivity.WatchLocationActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeWatchLocationActivity {
    private ActivityBuildersModule_ContributeWatchLocationActivity() {}

    /**
     * Dagger resolves the parameter from the subcomponent declared in the module annotation, so no
     * factory implementation has to be written by hand.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(WatchLocationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WatchLocationActivitySubcomponent.Factory builder);

    @Subcomponent(
            modules = WatchLocationFragmentModule.class

    )
    public interface WatchLocationActivitySubcomponent extends AndroidInjector<WatchLocationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WatchLocationActivity> {}
    }
}
