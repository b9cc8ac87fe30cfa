/*
 * Declares a subcomponent that injects StoreEditPageNameDialogFragment and lists it on this
 * module, so the component that installs the module can obtain its Factory. All bindings the
 * dialog needs come from that parent graph.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent is reachable only from components that include this module.
 */
@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment.StoreEditPageNameDialogFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment {
    /**
     * Private; never instantiated.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment() {}

    /**
     * Связка зависимостей для диалога редактирования заголовка страницы
     * */

    @Subcomponent
    public interface StoreEditPageNameDialogFragmentSubcomponent extends AndroidInjector<StoreEditPageNameDialogFragment> {
        /**
         * create takes the dialog fragment and returns an injector for that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditPageNameDialogFragment> {
        }
    }
}
