/*
 * Registers EmailConfirmFragment for member injection: the subcomponent below is declared under
 * the installing component, and its factory goes into the injector map keyed by the fragment's
 * class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.settings.email.presentation.EmailConfirmFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link EmailConfirmFragment}
 */
@Module(subcomponents = EmailFragmentsBuilderModule_ContributeEmailConfirmFragment.EmailConfirmFragmentSubcomponent.class)
public abstract class EmailFragmentsBuilderModule_ContributeEmailConfirmFragment {
    private EmailFragmentsBuilderModule_ContributeEmailConfirmFragment() {}

    /**
     * The key must be the fragment's concrete class, since lookup uses the runtime class of the
     * instance being injected.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(EmailConfirmFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailConfirmFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface EmailConfirmFragmentSubcomponent extends AndroidInjector<EmailConfirmFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EmailConfirmFragment> {
        }
    }
}
