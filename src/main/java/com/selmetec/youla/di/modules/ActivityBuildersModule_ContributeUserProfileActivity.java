/*
 * Gives UserProfileActivity its own injection subcomponent, found through a class-keyed map of
 * factories. The subcomponent installs UserProfileFragmentBuildersModule and
 * ProductListFragmentBuildersModule, and their bindings join the parent's to form this activity's
 * graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.user_profile.presentation.UserProfileActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeUserProfileActivity.UserProfileActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeUserProfileActivity {
    private ActivityBuildersModule_ContributeUserProfileActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(UserProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserProfileActivitySubcomponent.Factory builder);

    /**
     * Both listed modules are scoped to this child graph, so their bindings stay invisible to
     * other activities' subcomponents.
     */
    @Subcomponent(
            modules = {
                    UserProfileFragmentBuildersModule.class,
                    ProductListFragmentBuildersModule.class,
            }
    )
    public interface UserProfileActivitySubcomponent extends AndroidInjector<UserProfileActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserProfileActivity> {}
    }
}
