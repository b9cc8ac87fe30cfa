/*
 * Makes CallMeDialogFragment injectable: this module declares the subcomponent below as a child
 * and enters its factory, keyed by the dialog fragment's class, into the injector map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.call_me.presentation.CallMeDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * @see CallMeDialogFragment
 */
@Module(subcomponents = CallMeDialogFragmentBuilderModule_ContributeCallMeDialogFragment.CallMeDialogFragmentSubcomponent.class)
public abstract class CallMeDialogFragmentBuilderModule_ContributeCallMeDialogFragment {
    private CallMeDialogFragmentBuilderModule_ContributeCallMeDialogFragment() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CallMeDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallMeDialogFragmentSubcomponent.Factory builder);

    /**
     * With no modules here, the dialog fragment can only receive bindings from the parent graph
     * and itself.
     */
    @Subcomponent()
    public interface CallMeDialogFragmentSubcomponent extends AndroidInjector<CallMeDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CallMeDialogFragment> {
        }
    }
}
