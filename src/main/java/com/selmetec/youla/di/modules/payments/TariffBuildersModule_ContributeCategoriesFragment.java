/*
 * Declares a child subcomponent that injects CategoriesFragment, drawing on the bindings of
 * whichever component includes this module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = TariffBuildersModule_ContributeCategoriesFragment.CategoriesFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeCategoriesFragment {

    private TariffBuildersModule_ContributeCategoriesFragment() {
    }

    @Subcomponent()
    public interface CategoriesFragmentSubcomponent extends AndroidInjector<CategoriesFragment> {

        /**
         * Called with the fragment instance to produce the injector that performs its member
         * injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoriesFragment> {
        }
    }
}
