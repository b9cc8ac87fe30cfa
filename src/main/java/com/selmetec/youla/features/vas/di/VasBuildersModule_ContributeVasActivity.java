/*
 * Maps VasActivity's class to a factory for a subcomponent that installs
 * AdditionCheckBuilderModule. Injecting a VasActivity creates one such subcomponent and fills the
 * activity's injected members from it.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.di.modules.AdditionCheckBuilderModule;
import com.selmetec.youla.presentation.activities.VasActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasActivity.VasActivitySubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasActivity {
    private VasBuildersModule_ContributeVasActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasActivitySubcomponent.Factory builder);

    @Subcomponent(
            modules = {AdditionCheckBuilderModule.class}
    )
    public interface VasActivitySubcomponent extends AndroidInjector<VasActivity> {
        // The factory receives the activity instance, which becomes a binding available to
        // AdditionCheckBuilderModule's providers.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasActivity> {
        }
    }
}
