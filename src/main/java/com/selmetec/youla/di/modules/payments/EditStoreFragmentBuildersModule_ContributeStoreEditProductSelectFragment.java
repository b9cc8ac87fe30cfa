/*
 * Declares a subcomponent that injects StoreEditProductSelectFragment and also enters its Factory
 * into the multibound map of injector factories keyed by class. A dispatching injector can then
 * look up the entry by the fragment's class, call create with the fragment and use the returned
 * injector; the subcomponent itself adds no modules, so dependencies come from the parent.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.product_select.presentation.fragment.StoreEditProductSelectFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link StoreEditProductSelectFragment StoreEditProductSelectFragment} injector factory
 * */

@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditProductSelectFragment.StoreEditProductSelectFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditProductSelectFragment {

    /**
     * Private; the class only hosts an abstract binding and nested types for Dagger.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditProductSelectFragment() {}

    /**
     * Abstract because Dagger supplies the Factory itself as the map value; the key must equal the
     * fragment's exact runtime class for a lookup to find it, and a second module adding the same
     * key to one component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreEditProductSelectFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreEditProductSelectFragmentSubcomponent.Factory factory);

    /**
     * StoreEditProductSelect fragment.
     * */

    @Subcomponent
    public interface StoreEditProductSelectFragmentSubcomponent extends AndroidInjector<StoreEditProductSelectFragment> {
        /**
         * create takes the fragment and returns the injector that fills its fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditProductSelectFragment> {
        }
    }
}
