/*
 * Registers B2BAuthFragment for injection: its subcomponent becomes a child of the installing
 * component, and the factory is added to the injector map by class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.auth.login.b2b.B2BAuthFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link B2BAuthFragment}
 */
@Module(subcomponents = AuthFragmentBuildersModule_ContributeB2BAuthFragment.B2BAuthFragmentSubcomponent.class)
public abstract class AuthFragmentBuildersModule_ContributeB2BAuthFragment {
    private AuthFragmentBuildersModule_ContributeB2BAuthFragment() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(B2BAuthFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(B2BAuthFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so every dependency the fragment injects must come from the parent
     * graph.
     */
    @Subcomponent()
    public interface B2BAuthFragmentSubcomponent extends AndroidInjector<B2BAuthFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<B2BAuthFragment> {
        }
    }
}
