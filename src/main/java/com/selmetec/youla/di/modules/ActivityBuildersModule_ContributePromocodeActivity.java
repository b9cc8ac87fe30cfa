/*
 * Declares a module-free subcomponent for PromocodeActivity and binds its Factory into the
 * injector-factory map under that activity class. With no modules of its own, everything the
 * activity injects must come from the parent component.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.PromocodeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributePromocodeActivity.PromocodeActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributePromocodeActivity {

    private ActivityBuildersModule_ContributePromocodeActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PromocodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromocodeActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PromocodeActivitySubcomponent extends AndroidInjector<PromocodeActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PromocodeActivity> {
        }
    }

}
