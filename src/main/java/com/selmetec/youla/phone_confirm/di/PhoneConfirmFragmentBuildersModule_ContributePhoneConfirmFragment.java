/*
 * Registers a Dagger-Android subcomponent for PhoneConfirmFragment, so the fragment can be
 * injected through a map of injector factories keyed by class.
 */
package com.selmetec.youla.phone_confirm.di;

import com.selmetec.youla.phone_confirm.presentation.phone.PhoneConfirmFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PhoneConfirmFragmentBuildersModule_ContributePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent.class)
abstract public class PhoneConfirmFragmentBuildersModule_ContributePhoneConfirmFragment {
    private PhoneConfirmFragmentBuildersModule_ContributePhoneConfirmFragment() {}

    /**
     * Puts the subcomponent's Factory into the multibound map under the PhoneConfirmFragment class
     * key, where a DispatchingAndroidInjector finds it by the instance's class.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PhoneConfirmFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneConfirmFragmentSubcomponent.Factory builder);

    /**
     * Empty body: inject(PhoneConfirmFragment) is inherited from AndroidInjector, and with no
     * modules listed every binding comes from the parent component.
     */
    @Subcomponent
    public interface PhoneConfirmFragmentSubcomponent extends AndroidInjector<PhoneConfirmFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PhoneConfirmFragment> {
        }
    }
}
