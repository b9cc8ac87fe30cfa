/*
 * Hooks VkAuthFragment into Android injection: the subcomponent below is attached under the
 * installing component and its factory is mapped by the fragment's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.auth.login.vk.VkAuthFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link VkAuthFragment}
 */
@Module(subcomponents = AuthFragmentBuildersModule_ContributeVkAuthFragment.VkAuthFragmentSubcomponent.class)
public abstract class AuthFragmentBuildersModule_ContributeVkAuthFragment {
    private AuthFragmentBuildersModule_ContributeVkAuthFragment() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VkAuthFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VkAuthFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface VkAuthFragmentSubcomponent extends AndroidInjector<VkAuthFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VkAuthFragment> {
        }
    }
}
