/*
 * Supplies the injector for OldAuthFragment by declaring a child subcomponent and contributing its
 * factory, keyed by class, to the parent's injector map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.auth.login.old.OldAuthFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link OldAuthFragment}
 */
@Module(subcomponents = AuthFragmentBuildersModule_ContributeOldAuthFragment.OldAuthFragmentSubcomponent.class)
public abstract class AuthFragmentBuildersModule_ContributeOldAuthFragment {
    private AuthFragmentBuildersModule_ContributeOldAuthFragment() {}

    /**
     * A duplicate OldAuthFragment class key in the same map is a build error, not a runtime
     * override.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(OldAuthFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OldAuthFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface OldAuthFragmentSubcomponent extends AndroidInjector<OldAuthFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OldAuthFragment> {
        }
    }
}
