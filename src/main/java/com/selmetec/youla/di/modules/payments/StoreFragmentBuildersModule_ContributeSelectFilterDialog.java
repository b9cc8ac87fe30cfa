/*
 * Registers a Dagger subcomponent that injects SelectFilterDialog; naming it in the module's
 * subcomponents attribute makes it a child of any component that installs this module, so the
 * dialog can use the parent's bindings.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.filters.presentation.fragment.SelectFilterDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoreFragmentBuildersModule_ContributeSelectFilterDialog.SelectFilterDialogSubcomponent.class)
public abstract class StoreFragmentBuildersModule_ContributeSelectFilterDialog {

    private StoreFragmentBuildersModule_ContributeSelectFilterDialog() {
    }

    @Subcomponent()
    public interface SelectFilterDialogSubcomponent extends AndroidInjector<SelectFilterDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectFilterDialog> {
        }
    }
}
