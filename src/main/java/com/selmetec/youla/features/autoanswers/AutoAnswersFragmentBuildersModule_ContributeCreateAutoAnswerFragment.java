/*
 * Lets dagger.android inject CreateAutoAnswerFragment. The factory of the nested subcomponent is
 * bound into the map of injector factories keyed by CreateAutoAnswerFragment.class. Injecting the
 * fragment fetches that factory by class and builds a new subcomponent for the injection.
 */
package com.selmetec.youla.features.autoanswers;

import com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerFragment.CreateAutoAnswerFragmentSubcomponent.class)
public abstract class AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerFragment {
    private AutoAnswersFragmentBuildersModule_ContributeCreateAutoAnswerFragment() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CreateAutoAnswerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateAutoAnswerFragmentSubcomponent.Factory builder);

    /**
     * No modules and no scope here, so the fragment's members come from bindings its parent
     * exposes or from injectable constructors.
     */
    @Subcomponent
    public interface CreateAutoAnswerFragmentSubcomponent extends AndroidInjector<CreateAutoAnswerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateAutoAnswerFragment> {}
    }
}
