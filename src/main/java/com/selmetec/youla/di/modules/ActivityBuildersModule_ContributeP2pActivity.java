/*
 * Registers an injector factory for P2pActivity under its class key. A lookup in the injector map
 * yields this factory, which builds a subcomponent and injects the activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.p2p.ui.P2pActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeP2pActivity.P2pActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeP2pActivity {
    private ActivityBuildersModule_ContributeP2pActivity() {}

    /**
     * Binds requires the parameter type to be assignable to the return type; this holds because
     * Factory extends AndroidInjector.Factory.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(P2pActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P2pActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface P2pActivitySubcomponent extends AndroidInjector<P2pActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<P2pActivity> {}
    }
}
