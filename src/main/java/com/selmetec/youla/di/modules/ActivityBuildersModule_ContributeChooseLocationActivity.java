/*
 * Contributes an injector for ChooseLocationActivity: the factory of a subcomponent is bound into
 * a map keyed by the activity class, which dagger.android looks up when the activity asks to be
 * injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.location.ChooseLocationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeChooseLocationActivity.ChooseLocationActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeChooseLocationActivity {
    private ActivityBuildersModule_ContributeChooseLocationActivity() {}

    /**
     * Binds only widens the type, so no factory code is written here; a second entry with the same
     * class key in the map would be a duplicate-key error.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChooseLocationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseLocationActivitySubcomponent.Factory builder);

    /**
     * Member injector for ChooseLocationActivity. The Factory creates one subcomponent per activity
     * instance.
     */
    @Subcomponent
    public interface ChooseLocationActivitySubcomponent extends AndroidInjector<ChooseLocationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChooseLocationActivity> {}
    }
}
