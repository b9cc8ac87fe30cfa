/*
 * Registers SubwayActivity with dagger.android. Its subcomponent factory goes into the class-keyed
 * injector map, and the dispatching injector uses it to build a subcomponent and inject the
 * activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.location.subway.presentation.SubwayActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeSubwayActivity.SubwayActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeSubwayActivity {
    private ActivityBuildersModule_ContributeSubwayActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SubwayActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubwayActivitySubcomponent.Factory builder);

    /**
     * The subcomponent carries no modules and inherits everything from the parent graph.
     */
    @Subcomponent
    public interface SubwayActivitySubcomponent extends AndroidInjector<SubwayActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubwayActivity> {}
    }
}
