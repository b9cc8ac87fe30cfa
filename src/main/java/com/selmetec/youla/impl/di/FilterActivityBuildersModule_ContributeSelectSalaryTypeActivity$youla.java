/*
 * Gives SelectSalaryTypeActivity a dagger.android injector that is looked up by its class.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.activity.SelectSalaryTypeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent is attached to whatever component installs this module.
 */
@dagger.Module(subcomponents = FilterActivityBuildersModule_ContributeSelectSalaryTypeActivity$youla.SelectSalaryTypeActivitySubcomponent.class)
public abstract class FilterActivityBuildersModule_ContributeSelectSalaryTypeActivity$youla {
    private FilterActivityBuildersModule_ContributeSelectSalaryTypeActivity$youla() { }

    /**
     * The activity's exact class is the lookup key, so a subclass of SelectSalaryTypeActivity
     * would find no factory here.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SelectSalaryTypeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectSalaryTypeActivitySubcomponent.Factory builder);

    /**
     * No modules are installed, so SelectSalaryTypeActivity can be injected only with bindings
     * inherited from the parent component.
     */
    @Subcomponent
    public interface SelectSalaryTypeActivitySubcomponent extends AndroidInjector<SelectSalaryTypeActivity> {
        /**
         * Passing the activity to create adds that instance to the bindings available while its
         * members are injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectSalaryTypeActivity> {}
    }
}
