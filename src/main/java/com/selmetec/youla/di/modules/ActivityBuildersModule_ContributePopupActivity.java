/*
 * Registers PopupActivity for injection. Its subcomponent factory goes into the multibound map
 * keyed by class, and the dispatching injector uses it to create a subcomponent and inject the
 * activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.main.popup.PopupActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePopupActivity.PopupActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePopupActivity {
    private ActivityBuildersModule_ContributePopupActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PopupActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PopupActivitySubcomponent.Factory builder);

    /**
     * The subcomponent adds no modules; PopupActivity's dependencies come from the parent graph.
     */
    @Subcomponent
    public interface PopupActivitySubcomponent extends AndroidInjector<PopupActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PopupActivity> {}
    }
}
