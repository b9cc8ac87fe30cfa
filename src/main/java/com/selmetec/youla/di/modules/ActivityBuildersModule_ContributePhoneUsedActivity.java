/*
 * Registers PhoneUsedActivity with dagger.android. The binding adds its subcomponent factory to
 * the map keyed by activity class, which a dispatching injector reads when the activity requests
 * injection.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.auth.presentation.PhoneUsedActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePhoneUsedActivity.PhoneUsedActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePhoneUsedActivity {
    private ActivityBuildersModule_ContributePhoneUsedActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PhoneUsedActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneUsedActivitySubcomponent.Factory builder);

    /**
     * The subcomponent declares no modules and relies on bindings inherited from the parent
     * component.
     */
    @Subcomponent
    public interface PhoneUsedActivitySubcomponent extends AndroidInjector<PhoneUsedActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhoneUsedActivity> {}
    }
}
