/*
 * Makes EmailEditActivity injectable: installing this module attaches the subcomponent below to
 * the parent graph, and its factory joins the map that dispatching injectors search by class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.settings.email.presentation.EmailEditActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link EmailEditActivity}
 */
@Module(subcomponents = {
        ActivityBuildersModule_EmailEditActivity.EmailEditActivitySubcomponent.class
})
public abstract class ActivityBuildersModule_EmailEditActivity {
    private ActivityBuildersModule_EmailEditActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(EmailEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailEditActivitySubcomponent.Factory builder);

    // EmailFragmentsBuilderModule is installed here, so its bindings and any child subcomponents
    // it declares hang off this activity's graph rather than the parent's.
    @Subcomponent(modules = EmailFragmentsBuilderModule.class)
    public interface EmailEditActivitySubcomponent extends AndroidInjector<EmailEditActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EmailEditActivity> {
        }
    }
}
