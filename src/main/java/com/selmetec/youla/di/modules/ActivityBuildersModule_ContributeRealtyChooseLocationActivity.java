/*
 * Adds RealtyChooseLocationActivity to the map of AndroidInjector factories keyed by activity
 * class; when that activity is injected, the bound factory creates a subcomponent that fills its
 * members.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.location.RealtyChooseLocationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeRealtyChooseLocationActivity.RealtyChooseLocationActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeRealtyChooseLocationActivity {
    private ActivityBuildersModule_ContributeRealtyChooseLocationActivity() {}

    /**
     * Binds widens the subcomponent factory to AndroidInjector.Factory, and the class key selects
     * it for this activity only, separate from the plain location chooser.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(RealtyChooseLocationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealtyChooseLocationActivitySubcomponent.Factory builder);

    /**
     * Member injector for RealtyChooseLocationActivity. The Factory creates one subcomponent per
     * activity instance.
     */
    @Subcomponent
    public interface RealtyChooseLocationActivitySubcomponent extends AndroidInjector<RealtyChooseLocationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RealtyChooseLocationActivity> {}
    }
}
