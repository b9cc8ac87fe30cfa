/*
 * Makes an injector Factory for CreateAutoAnswerSelectFieldFragment available to the component
 * that installs this module, by naming the nested subcomponent in the module annotation. With no
 * modules or scope of its own, the subcomponent resolves everything from the parent graph, and
 * unscoped bindings are created anew for each injection.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment CreateAutoAnswerSelectFieldFragment} injector factory
 * */
@Module(
        subcomponents = AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerSelectFieldsFragment.CreateAutoAnswerSelectFieldFragmentSubcomponent.class
)
public abstract class AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerSelectFieldsFragment {
    /**
     * Private constructor: Dagger reads this holder only through its annotations.
     */
    private AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerSelectFieldsFragment() {}

    /**
     * Связка зависимостей для CreateAutoAnswerSelectFieldFragment fragment
     * */
    @Subcomponent
    public interface CreateAutoAnswerSelectFieldFragmentSubcomponent extends AndroidInjector<CreateAutoAnswerSelectFieldFragment> {
        /**
         * Dagger implements this; create takes the fragment and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateAutoAnswerSelectFieldFragment> {
        }
    }
}
