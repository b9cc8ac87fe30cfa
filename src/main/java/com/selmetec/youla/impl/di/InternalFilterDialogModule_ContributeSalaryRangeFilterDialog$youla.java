/*
 * Registers SalaryRangeFilterDialog with dagger.android through a subcomponent factory keyed by
 * its class.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.fragment.SalaryRangeFilterDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent becomes a child of whichever component installs this module.
 */
@dagger.Module(subcomponents = InternalFilterDialogModule_ContributeSalaryRangeFilterDialog$youla.SalaryRangeFilterDialogSubcomponent.class)
public abstract class InternalFilterDialogModule_ContributeSalaryRangeFilterDialog$youla {
    /**
     * The private constructor keeps this declaration-only class from being instantiated.
     */
    private InternalFilterDialogModule_ContributeSalaryRangeFilterDialog$youla() { }

    /**
     * The injector matches the dialog's runtime class against this key, so only
     * SalaryRangeFilterDialog itself resolves to this factory.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SalaryRangeFilterDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SalaryRangeFilterDialogSubcomponent.Factory builder);

    /**
     * No modules are listed, so SalaryRangeFilterDialog depends wholly on bindings supplied by the
     * parent that installs InternalFilterDialogModule.
     */
    @Subcomponent
    public interface SalaryRangeFilterDialogSubcomponent extends AndroidInjector<SalaryRangeFilterDialog> {
        /**
         * create binds the dialog instance and returns a new subcomponent for each injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SalaryRangeFilterDialog> {}
    }
}
