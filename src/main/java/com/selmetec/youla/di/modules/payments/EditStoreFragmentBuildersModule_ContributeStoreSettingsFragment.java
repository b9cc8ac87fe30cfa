/*
 * Declares a subcomponent that injects StoreEditFragment and adds its Factory to the class-keyed
 * map of injector factories, so a dispatching injector can find it by the fragment's class and
 * inject it. The subcomponent lists no modules, so the fragment's bindings come from the parent
 * component.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent entry lets the parent provide its Factory, which the binding below needs.
 */
@Module(
        subcomponents = EditStoreFragmentBuildersModule_ContributeStoreSettingsFragment.StoreEditFragmentSubcomponent.class
)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreSettingsFragment {
    /**
     * Private; the holder is only read by Dagger.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreSettingsFragment() {}

    /**
     * The ClassKey is StoreEditFragment, so only instances of exactly that class are matched; a
     * duplicate key in the same component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreEditFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreEditFragmentSubcomponent.Factory factory);

    /**
     * Связка зависимостей для StoreEditFragment fragment
     */
    @Subcomponent
    public interface StoreEditFragmentSubcomponent extends AndroidInjector<StoreEditFragment> {
        /**
         * create takes the fragment and returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditFragment> {
        }
    }
}
