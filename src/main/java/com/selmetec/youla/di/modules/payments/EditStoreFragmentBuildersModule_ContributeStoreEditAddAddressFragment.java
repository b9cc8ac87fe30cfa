/*
 * Lists a subcomponent for StoreEditAddAddressFragment on this module, so the component that
 * installs it can request the subcomponent's Factory. Because the subcomponent adds no modules or
 * scope, every dependency of the fragment is resolved from the parent component.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.add_address.presentation.fragment.StoreEditAddAddressFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link StoreEditAddAddressFragment StoreEditAddAddressFragment} injector factory
 * */

@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditAddAddressFragment.StoreEditAddAddressFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditAddAddressFragment {
    /**
     * Private constructor; the class serves Dagger only through its annotations.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditAddAddressFragment() {}

    /**
     * StoreEditAddAddress fragment
     * */

    @Subcomponent
    public interface StoreEditAddAddressFragmentSubcomponent extends AndroidInjector<StoreEditAddAddressFragment> {
        /**
         * Dagger generates the implementation; create takes the fragment and returns an injector
         * for that one instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditAddAddressFragment> {
        }
    }
}
