/*
 * Declares a subcomponent that injects SelectFilterDialog and names it on this module, so a parent
 * component including the module can obtain its Factory.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.filters.presentation.fragment.SelectFilterDialog;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent here links it to whichever component installs the module.
 */
@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeSelectFilterDialog.SelectFilterDialogSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeSelectFilterDialog {
    /**
     * Private; Dagger never instantiates this holder.
     */
    private EditStoreFragmentBuildersModule_ContributeSelectFilterDialog() {}

    /**
     * Связка зависимостей для фильтров
     * */

    @Subcomponent
    public interface SelectFilterDialogSubcomponent extends AndroidInjector<SelectFilterDialog> {
        /**
         * create binds an injector to the given dialog instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectFilterDialog> {
        }
    }
}
