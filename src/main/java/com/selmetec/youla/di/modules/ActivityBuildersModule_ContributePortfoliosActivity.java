/*
 * Registers PortfoliosActivity with dagger.android: its subcomponent factory goes into the map of
 * AndroidInjector factories under the activity class, and that entry is what injection of the
 * activity looks up.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.settings.portfolios.PortfoliosActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePortfoliosActivity.PortfoliosActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePortfoliosActivity {
    private ActivityBuildersModule_ContributePortfoliosActivity() {}

    /**
     * Exposes the subcomponent factory as a wildcard AndroidInjector.Factory so it fits the map's
     * value type.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PortfoliosActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PortfoliosActivitySubcomponent.Factory builder);

    /**
     * Injects PortfoliosActivity members. The Factory creates one per activity instance.
     */
    @Subcomponent
    public interface PortfoliosActivitySubcomponent extends AndroidInjector<PortfoliosActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PortfoliosActivity> {}
    }
}
