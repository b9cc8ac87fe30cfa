/*
 * Registers YDynamicFieldActivity for injection. The abstract binding adds its subcomponent
 * factory to the class-keyed injector map, which the dispatching injector reads to create a
 * subcomponent and inject the activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.dynamic.presentation.YDynamicFieldActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeYDynamicFieldActivity.YDynamicFieldActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeYDynamicFieldActivity {
    private ActivityBuildersModule_ContributeYDynamicFieldActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(YDynamicFieldActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YDynamicFieldActivitySubcomponent.Factory builder);

    /**
     * The subcomponent lists no modules, so every dependency of YDynamicFieldActivity has to come
     * from the parent component.
     */
    @Subcomponent
    public interface YDynamicFieldActivitySubcomponent extends AndroidInjector<YDynamicFieldActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<YDynamicFieldActivity> {}
    }
}
