/*
 * Lets CallsSettingsActivity be injected through Dagger Android. A subcomponent is declared for
 * it, and its Factory is bound into the injector-factory map under the activity's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.callssettings.presentation.CallsSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeCallsSettingsActivity.CallsSettingsActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeCallsSettingsActivity {

    private ActivityBuildersModule_ContributeCallsSettingsActivity() {
    }

    /**
     * The binding is abstract because the Factory itself is the bound value. If this key were
     * missing, injecting the activity would find no factory for CallsSettingsActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(CallsSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CallsSettingsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CallsSettingsActivitySubcomponent extends AndroidInjector<CallsSettingsActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CallsSettingsActivity> {
        }
    }

}
