/*
 * Hooks OverrideABTestsActivity into dagger.android. Dagger implements the abstract binding and
 * places this activity's subcomponent factory in the map that a dispatching injector consults by
 * the activity's class before building an injector for it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.debug_menu.ab_override.OverrideABTestsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeOverrideABTestsActivity.OverrideABTestsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeOverrideABTestsActivity {
    private ActivityBuildersModule_ContributeOverrideABTestsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(OverrideABTestsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OverrideABTestsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface OverrideABTestsActivitySubcomponent extends AndroidInjector<OverrideABTestsActivity> {
        /**
         * The create method inherited from AndroidInjector.Factory takes the activity instance and
         * makes it available inside the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OverrideABTestsActivity> {}
    }
}
