/*
 * Connects a subcomponent for StoreEditCarouselBlockFragment to the component that installs this
 * module, making its Factory available there. The subcomponent has no modules, so the fragment
 * uses the parent's bindings.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent joins a graph only when a parent component includes this module.
 */
@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditCarouselBlockFragment.StoreEditCarouselBlockFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditCarouselBlockFragment {
    /**
     * Private; no instance is ever needed.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditCarouselBlockFragment() {}

    /**
     * Связка зависимостей для Carousel block fragment.
     * */

    @Subcomponent
    public interface StoreEditCarouselBlockFragmentSubcomponent extends AndroidInjector<StoreEditCarouselBlockFragment> {
        /**
         * create takes the fragment and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditCarouselBlockFragment> {
        }
    }
}
