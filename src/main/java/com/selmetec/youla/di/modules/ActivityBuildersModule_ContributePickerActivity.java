/*
 * Lets PickerActivity be injected through Dagger Android. A subcomponent with no extra modules is
 * declared for it, and its Factory is bound into the injector-factory map under PickerActivity's
 * class. The subcomponent can only draw on bindings that its parent component exposes.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.gallery.picker.PickerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributePickerActivity.PickerActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributePickerActivity {

    private ActivityBuildersModule_ContributePickerActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PickerActivitySubcomponent extends AndroidInjector<PickerActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PickerActivity> {
        }
    }

}
