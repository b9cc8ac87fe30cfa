/*
 * Exposes an injector Factory for ListAutoAnswersFragment to the component installing this module,
 * through the subcomponent named in the module annotation. The subcomponent brings no modules and
 * no scope, so the fragment's dependencies come entirely from the enclosing graph.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment ListAutoAnswersFragment} injector factory
 * */
@Module(
        subcomponents = AutoAnswersFragmentBuildersModule_ContributeListAutoAnswersFragment.ListAutoAnswersFragmentSubcomponent.class
)
public abstract class AutoAnswersFragmentBuildersModule_ContributeListAutoAnswersFragment {
    /**
     * Not meant to be instantiated; only the annotations matter to Dagger.
     */
    private AutoAnswersFragmentBuildersModule_ContributeListAutoAnswersFragment() {}

    /**
     * Связка зависимостей для ListAutoAnswers fragment
     * */
    @Subcomponent
    public interface ListAutoAnswersFragmentSubcomponent extends AndroidInjector<ListAutoAnswersFragment> {
        /**
         * create is called with the fragment instance and yields the injector that fills its
         * fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ListAutoAnswersFragment> {
        }
    }
}
