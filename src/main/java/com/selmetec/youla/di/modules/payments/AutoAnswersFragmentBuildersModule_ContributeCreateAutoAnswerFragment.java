/*
 * Lists a subcomponent for CreateAutoAnswerFragment on this module, so any component that installs
 * it can obtain the subcomponent's Factory. The subcomponent adds no modules or scope, so the
 * fragment resolves every dependency from its parent's graph.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link CreateAutoAnswerFragment CreateAutoAnswerFragment} injector factory
 * */
@Module(
        subcomponents = AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerFragment.CreateAutoAnswerFragmentSubcomponent.class
)
public abstract class AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerFragment {
    /**
     * Never instantiated; the class exists only to carry Dagger annotations.
     */
    private AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerFragment() {}

    /**
     * Связка зависимостей для CreateAutoAnswerFragment fragment
     * */
    @Subcomponent
    public interface CreateAutoAnswerFragmentSubcomponent extends AndroidInjector<CreateAutoAnswerFragment> {
        /**
         * create receives the fragment and returns an injector tied to that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateAutoAnswerFragment> {
        }
    }
}
