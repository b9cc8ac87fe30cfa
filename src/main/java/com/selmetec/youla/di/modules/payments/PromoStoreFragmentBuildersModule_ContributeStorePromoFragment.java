/*
 * Lists a subcomponent that injects StorePromoFragment on this module, so the component installing
 * it can obtain the subcomponent's Factory. The fragment's dependencies all come from that parent
 * graph.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.store_promo.presentation.fragment.StorePromoFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent enters a graph only through a component that includes this module.
 */
@Module(
        subcomponents = PromoStoreFragmentBuildersModule_ContributeStorePromoFragment.StorePromoFragmentSubcomponent.class
)
public abstract class PromoStoreFragmentBuildersModule_ContributeStorePromoFragment {
    /**
     * Private; never instantiated.
     */
    private PromoStoreFragmentBuildersModule_ContributeStorePromoFragment() {}

    /**
     * Связка зависимостей для StorePromoFragment fragment
     */
    @Subcomponent
    public interface StorePromoFragmentSubcomponent extends AndroidInjector<StorePromoFragment> {
        /**
         * create takes the fragment and returns an injector for that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StorePromoFragment> {
        }
    }
}
