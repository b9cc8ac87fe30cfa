/*
 * Registers a Dagger-Android subcomponent for CodeConfirmFragment, so the fragment can be injected
 * through a map of injector factories keyed by class.
 */
package com.selmetec.youla.phone_confirm.di;

import com.selmetec.youla.phone_confirm.presentation.code.CodeConfirmFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PhoneConfirmFragmentBuildersModule_ContributeCodeConfirmFragment.CodeConfirmFragmentSubcomponent.class)
abstract public class PhoneConfirmFragmentBuildersModule_ContributeCodeConfirmFragment {

    private PhoneConfirmFragmentBuildersModule_ContributeCodeConfirmFragment() {}

    /**
     * Puts the subcomponent's Factory into the multibound map under the CodeConfirmFragment class
     * key, where a DispatchingAndroidInjector finds it by the instance's class.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CodeConfirmFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CodeConfirmFragmentSubcomponent.Factory builder);

    /**
     * Empty body: inject(CodeConfirmFragment) is inherited from AndroidInjector, and with no
     * modules listed every binding comes from the parent component.
     */
    @Subcomponent
    public interface CodeConfirmFragmentSubcomponent extends AndroidInjector<CodeConfirmFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CodeConfirmFragment> {
        }
    }
}
