/*
 * Declares a subcomponent that injects StoreEditTextBlockFragment and puts its Factory into the
 * class-keyed map of injector factories. A dispatching injector finds the entry by the fragment's
 * class, creates the subcomponent with that fragment and injects it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.text_block.presentation.fragment.StoreEditTextBlockFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes its Factory injectable in the parent, which the binding
 * below needs.
 */
@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditTextBlockFragment.StoreEditTextBlockFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditTextBlockFragment {
    /**
     * Private; Dagger never instantiates this holder.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditTextBlockFragment() {}

    /**
     * No body is needed: Dagger uses the given Factory directly as the map value under this key; a
     * lookup by any other class, including a subclass, misses it.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreEditTextBlockFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreEditTextBlockFragmentSubcomponent.Factory builder);

    /**
     * Связка зависимостей для Text block fragment.
     * */

    @Subcomponent
    public interface StoreEditTextBlockFragmentSubcomponent extends AndroidInjector<StoreEditTextBlockFragment> {
        /**
         * create takes the fragment and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditTextBlockFragment> {
        }
    }
}
