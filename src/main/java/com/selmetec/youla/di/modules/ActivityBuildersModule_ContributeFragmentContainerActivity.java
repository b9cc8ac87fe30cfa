/*
 * Registers a member injector for FragmentContainerActivity in the class-keyed factory map; its
 * subcomponent also installs three modules, so their bindings, including the fragment builders,
 * exist only inside the subcomponent created for each activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.FragmentContainerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeFragmentContainerActivity.FragmentContainerActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeFragmentContainerActivity {
    private ActivityBuildersModule_ContributeFragmentContainerActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(FragmentContainerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentContainerActivitySubcomponent.Factory builder);

    /**
     * Member injector for FragmentContainerActivity. The Factory creates one per activity instance.
     */
    @Subcomponent(modules = {
        MyProductListFragmentBuildersModule.class,
        ProductListFragmentBuildersModule.class,
        FragmentsContainerActivityModule.class
    })
    public interface FragmentContainerActivitySubcomponent extends AndroidInjector<FragmentContainerActivity> {
        // The factory receives the activity instance, so bindings in the three listed modules can
        // depend on that activity.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentContainerActivity> {}
    }
}
