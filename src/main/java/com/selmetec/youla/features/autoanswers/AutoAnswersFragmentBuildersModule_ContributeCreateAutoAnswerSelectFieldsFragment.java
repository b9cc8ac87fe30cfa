/*
 * Lets dagger.android inject CreateAutoAnswerSelectFieldFragment. The factory of the nested
 * subcomponent is bound into the class-keyed map of injector factories, so injecting the fragment
 * finds its factory under CreateAutoAnswerSelectFieldFragment.class and builds a subcomponent for
 * that injection.
 */
package com.selmetec.youla.features.autoanswers;

import com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerSelectFieldsFragment.CreateAutoAnswerSelectFieldFragmentSubcomponent.class)
public abstract class AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerSelectFieldsFragment {
    private AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerSelectFieldsFragment() {
    }

    /**
     * The map key is the fragment class; a second binding under the same key in one component
     * would be a duplicate-key error.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CreateAutoAnswerSelectFieldFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateAutoAnswerSelectFieldFragmentSubcomponent.Factory builder);

    /**
     * Unscoped and without modules: nothing is cached per fragment, and the fragment's bindings
     * come from the parent graph.
     */
    @Subcomponent
    public interface CreateAutoAnswerSelectFieldFragmentSubcomponent extends AndroidInjector<CreateAutoAnswerSelectFieldFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateAutoAnswerSelectFieldFragment> {}
    }
}
