/*
 * Registers SettingsActivity for injection. An abstract binding, implemented by Dagger, puts the
 * subcomponent factory into the map keyed by activity class, which the dispatching injector
 * consults when SettingsActivity is injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.settings.settings.SettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeSettingsActivity {
    private ActivityBuildersModule_ContributeSettingsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

    /**
     * No modules are listed, so SettingsActivity's dependencies must be provided by the parent
     * component.
     */
    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
    }
}
