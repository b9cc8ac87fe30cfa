/*
 * Connects a subcomponent for StoreEditGalleryTextBlockFragment to the component that installs
 * this module, so that component can supply its Factory. No modules are listed on the
 * subcomponent, so all bindings come from the parent.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Including this module in a parent component is what brings the subcomponent into that graph.
 */
@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditGalleryTextBlockFragment.StoreEditGalleryTextBlockFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditGalleryTextBlockFragment {
    /**
     * Private; Dagger only reads the annotations.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditGalleryTextBlockFragment() {}

    /**
     * Связка зависимостей для Gallery text block fragment.
     * */

    @Subcomponent
    public interface StoreEditGalleryTextBlockFragmentSubcomponent extends AndroidInjector<StoreEditGalleryTextBlockFragment> {
        /**
         * create receives the fragment and returns an injector bound to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditGalleryTextBlockFragment> {
        }
    }
}
