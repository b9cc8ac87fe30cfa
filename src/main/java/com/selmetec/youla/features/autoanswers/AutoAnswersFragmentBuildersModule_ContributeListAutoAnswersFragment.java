/*
 * Lets dagger.android inject ListAutoAnswersFragment. The factory of the nested subcomponent is
 * bound into the map of injector factories keyed by ListAutoAnswersFragment.class. Injecting the
 * fragment looks up that key and creates a fresh subcomponent for the injection.
 */
package com.selmetec.youla.features.autoanswers;

import com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AutoAnswersFragmentBuildersModule_ContributeListAutoAnswersFragment.ListAutoAnswersFragmentSubcomponent.class)
public abstract class AutoAnswersFragmentBuildersModule_ContributeListAutoAnswersFragment {
    private AutoAnswersFragmentBuildersModule_ContributeListAutoAnswersFragment() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ListAutoAnswersFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListAutoAnswersFragmentSubcomponent.Factory builder);

    /**
     * No modules and no scope, so each injection relies only on bindings visible from the parent
     * component.
     */
    @Subcomponent
    public interface ListAutoAnswersFragmentSubcomponent extends AndroidInjector<ListAutoAnswersFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ListAutoAnswersFragment> {}
    }
}
