/*
 * Registers RedirectActivity with dagger.android. The activity's subcomponent factory is placed in
 * the class-keyed injector map, from which a dispatching injector builds a subcomponent and
 * injects the activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.main.start.RedirectActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeRedirectActivity.RedirectActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeRedirectActivity {
    private ActivityBuildersModule_ContributeRedirectActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(RedirectActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RedirectActivitySubcomponent.Factory builder);

    /**
     * The subcomponent has no modules of its own and draws only on the parent graph and the
     * activity instance.
     */
    @Subcomponent
    public interface RedirectActivitySubcomponent extends AndroidInjector<RedirectActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RedirectActivity> {}
    }
}
