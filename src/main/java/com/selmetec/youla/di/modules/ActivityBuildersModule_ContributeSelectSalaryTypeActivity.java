/*
 * Lets SelectSalaryTypeActivity be injected through Dagger Android. Its subcomponent, which
 * declares no modules, has its Factory bound into the injector-factory map keyed by
 * SelectSalaryTypeActivity's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.activity.SelectSalaryTypeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeSelectSalaryTypeActivity.SelectSalaryTypeActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeSelectSalaryTypeActivity {

    private ActivityBuildersModule_ContributeSelectSalaryTypeActivity() {
    }

    /**
     * A second binding with the same class key in the same component would be rejected as a
     * duplicate map entry.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SelectSalaryTypeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectSalaryTypeActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SelectSalaryTypeActivitySubcomponent extends AndroidInjector<SelectSalaryTypeActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SelectSalaryTypeActivity> {
        }
    }

}
