/*
 * Registers ProfilePaymentsActivity with dagger.android. Its subcomponent factory is bound into
 * the class-keyed injector map, and the subcomponent includes
 * ProfilePaymentsFragmentBuildersModule, so that module's bindings join the graph used to inject
 * this activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeProfilePaymentsActivity.ProfilePaymentsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeProfilePaymentsActivity {
    private ActivityBuildersModule_ContributeProfilePaymentsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ProfilePaymentsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePaymentsActivitySubcomponent.Factory builder);

    /**
     * The listed module is installed in this child graph, so its bindings can use both the
     * activity instance and everything the parent provides.
     */
    @Subcomponent(
            modules = ProfilePaymentsFragmentBuildersModule.class

    )
    public interface ProfilePaymentsActivitySubcomponent extends AndroidInjector<ProfilePaymentsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfilePaymentsActivity> {}
    }
}
