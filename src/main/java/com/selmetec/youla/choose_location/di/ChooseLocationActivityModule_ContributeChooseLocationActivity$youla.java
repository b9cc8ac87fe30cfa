/*
 * Registers ChooseLocationActivity with dagger-android. Its subcomponent factory goes into the
 * class-keyed map of injector factories, so injecting the activity builds a
 * ChooseLocationActivitySubcomponent that fills its fields.
 */
package com.selmetec.youla.choose_location.di;

import com.selmetec.youla.choose_location.presentation.ChooseLocationActivity;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {ChooseLocationActivityModule_ContributeChooseLocationActivity$youla.ChooseLocationActivitySubcomponent.class})
public abstract class ChooseLocationActivityModule_ContributeChooseLocationActivity$youla {

    // Installs ChooseLocationFragmentBuildersModule in this subcomponent. Bindings marked
    // ActivityScope get one instance per subcomponent, that is, one per injected activity.
    @Subcomponent(modules = {ChooseLocationFragmentBuildersModule.class})
    @ActivityScope
    public interface ChooseLocationActivitySubcomponent extends AndroidInjector<ChooseLocationActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ChooseLocationActivity> {
        }
    }

    private ChooseLocationActivityModule_ContributeChooseLocationActivity$youla() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChooseLocationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseLocationActivitySubcomponent.Factory builder);

}
