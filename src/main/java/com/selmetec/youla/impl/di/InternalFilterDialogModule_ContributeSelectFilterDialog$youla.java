/*
 * Registers SelectFilterDialog for dagger.android injection by mapping its class to a subcomponent
 * factory.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.fragment.SelectFilterDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent is created as a child of the component that installs this module.
 */
@dagger.Module(subcomponents = InternalFilterDialogModule_ContributeSelectFilterDialog$youla.SelectFilterDialogSubcomponent.class)
public abstract class InternalFilterDialogModule_ContributeSelectFilterDialog$youla {
    private InternalFilterDialogModule_ContributeSelectFilterDialog$youla() { }

    /**
     * Exact-class map key; a subclass of SelectFilterDialog would not be matched by the injector.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SelectFilterDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectFilterDialogSubcomponent.Factory builder);

    /**
     * SelectFilterDialog installs no modules of its own, so every dependency must come from the
     * enclosing component.
     */
    @Subcomponent
    public interface SelectFilterDialogSubcomponent extends AndroidInjector<SelectFilterDialog> {
        /**
         * Each injection calls create with the dialog, which builds a new subcomponent around that
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectFilterDialog> {}
    }
}
