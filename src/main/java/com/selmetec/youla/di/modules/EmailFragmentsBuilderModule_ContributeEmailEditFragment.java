/*
 * Wires EmailEditFragment into Android injection: the subcomponent below is a child of the
 * installing component and its factory is mapped under the fragment's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.settings.email.presentation.EmailEditFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link EmailEditFragment}
 */
@Module(subcomponents = EmailFragmentsBuilderModule_ContributeEmailEditFragment.EmailEditFragmentSubcomponent.class)
public abstract class EmailFragmentsBuilderModule_ContributeEmailEditFragment {
    private EmailFragmentsBuilderModule_ContributeEmailEditFragment() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(EmailEditFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailEditFragmentSubcomponent.Factory builder);

    /**
     * No modules are declared, so only parent bindings and the fragment instance itself are
     * reachable.
     */
    @Subcomponent()
    public interface EmailEditFragmentSubcomponent extends AndroidInjector<EmailEditFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EmailEditFragment> {
        }
    }
}
