/*
 * A Dagger module that registers a subcomponent for WalletRequisitesTypeFragment. dagger.android
 * hands the fragment to the nested Factory, gets back an injector, and calls it to set the
 * fragment's injected members.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.requisites.type.WalletRequisitesTypeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = WalletFragmentBuildersModule_ContributeWalletRequisitesTypeFragment.WalletRequisitesTypeFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletRequisitesTypeFragment {

    private WalletFragmentBuildersModule_ContributeWalletRequisitesTypeFragment() {
    }

    /**
     * Extending AndroidInjector gives this subcomponent an inject method for
     * WalletRequisitesTypeFragment and declares nothing else.
     */
    @Subcomponent
    public interface WalletRequisitesTypeFragmentSubcomponent extends AndroidInjector<WalletRequisitesTypeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WalletRequisitesTypeFragment> {
        }
    }
}
