/*
 * Installs a child subcomponent that performs member injection into StoreAddressMapFragment,
 * reusing the bindings of whichever component includes this module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.info.address_map.presentation.StoreAddressMapFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoreFragmentBuildersModule_ContributeStoreAddressMapFragment.StoreAddressMapFragmentSubcomponent.class)
public abstract class StoreFragmentBuildersModule_ContributeStoreAddressMapFragment {

    private StoreFragmentBuildersModule_ContributeStoreAddressMapFragment() {
    }

    @Subcomponent()
    public interface StoreAddressMapFragmentSubcomponent extends AndroidInjector<StoreAddressMapFragment> {

        /**
         * The parent calls this factory with a fragment instance to get that fragment's injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreAddressMapFragment> {
        }
    }
}
