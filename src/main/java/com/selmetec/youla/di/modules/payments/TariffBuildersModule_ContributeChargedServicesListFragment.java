/*
 * Declares a Dagger module that only registers a subcomponent injecting
 * ChargedServicesListFragment. dagger.android passes the fragment to the nested Factory and uses
 * the returned injector to fill the fragment's injected members.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.fragments.ChargedServicesListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = TariffBuildersModule_ContributeChargedServicesListFragment.ChargedServicesListFragmentSubcomponent.class
)
public abstract class TariffBuildersModule_ContributeChargedServicesListFragment {

    /**
     * The private constructor stops instantiation, since Dagger reads only this class's
     * annotations.
     */
    private TariffBuildersModule_ContributeChargedServicesListFragment() {
    }

    @Subcomponent
    public interface ChargedServicesListFragmentSubcomponent extends AndroidInjector<ChargedServicesListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChargedServicesListFragment> {
        }
    }

}
