/*
 * Declares an injection subcomponent for StoreEditPageNameDialogFragment and attaches it as a
 * child of the component that installs this module, so the dialog's dependencies come from the
 * parent graph.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment.StoreEditPageNameDialogFragmentSubcomponent.class)
public abstract class StoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment {

    /**
     * This constructor is private and empty because the module holds only nested declarations, and
     * as an abstract class it cannot be instantiated.
     */
    private StoreFragmentBuildersModule_ContributeStoreEditPageNameDialogFragment() {
    }

    @Subcomponent()
    public interface StoreEditPageNameDialogFragmentSubcomponent extends AndroidInjector<StoreEditPageNameDialogFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditPageNameDialogFragment> {
        }
    }
}
