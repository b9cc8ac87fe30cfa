/*
 * A Dagger module that registers a subcomponent injecting WalletRequisitesInnFragment. The nested
 * Factory turns a fragment instance into an AndroidInjector, whose inject call supplies the
 * fragment's dependencies.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.requisites.WalletRequisitesInnFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = WalletFragmentBuildersModule_ContributeWalletRequisitesInnFragment.WalletRequisitesInnFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletRequisitesInnFragment {

    private WalletFragmentBuildersModule_ContributeWalletRequisitesInnFragment() {
    }

    @Subcomponent
    public interface WalletRequisitesInnFragmentSubcomponent extends AndroidInjector<WalletRequisitesInnFragment> {
        /**
         * Its inherited create method takes the fragment and returns the subcomponent bound to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WalletRequisitesInnFragment> {
        }
    }
}
