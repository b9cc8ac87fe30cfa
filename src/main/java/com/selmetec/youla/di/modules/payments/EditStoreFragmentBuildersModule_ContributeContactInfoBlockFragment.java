/*
 * Attaches a subcomponent for StoreEditContactInfoBlockFragment to the component that installs
 * this module, making its Factory injectable there. No extra modules are listed, so the fragment
 * relies on bindings from that parent.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent only becomes part of a graph once a parent component includes this module.
 */
@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeContactInfoBlockFragment.StoreEditContactInfoBlockFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeContactInfoBlockFragment {
    /**
     * Private; the class is a holder for Dagger annotations only.
     */
    private EditStoreFragmentBuildersModule_ContributeContactInfoBlockFragment() {}

    /**
     * Связка зависимостей для ContactInfo block fragment.
     * */

    @Subcomponent
    public interface StoreEditContactInfoBlockFragmentSubcomponent extends AndroidInjector<StoreEditContactInfoBlockFragment> {
        /**
         * create takes the fragment and returns an injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditContactInfoBlockFragment> {
        }
    }
}
