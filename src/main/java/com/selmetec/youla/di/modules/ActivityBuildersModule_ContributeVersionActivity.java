/*
 * Registers VersionActivity for dagger.android injection. The binding stores its subcomponent
 * factory in the class-keyed map, and the dispatching injector uses that factory when
 * VersionActivity is injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.version.ui.VersionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeVersionActivity.VersionActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeVersionActivity {
    private ActivityBuildersModule_ContributeVersionActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VersionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VersionActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface VersionActivitySubcomponent extends AndroidInjector<VersionActivity> {
        /**
         * Calling create with a VersionActivity returns an injector bound to that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VersionActivity> {}
    }
}
