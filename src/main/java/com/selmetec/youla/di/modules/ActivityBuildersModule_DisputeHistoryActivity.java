/*
 * Wires DisputeHistoryActivity into Android injection: the subcomponent below becomes a child of
 * whichever component installs this module, and its factory is put into the class-keyed injector
 * map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.disput.presentation.history.DisputeHistoryActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link DisputeHistoryActivity}
 */
@Module(subcomponents = {
        ActivityBuildersModule_DisputeHistoryActivity.DisputeHistoryActivitySubcomponent.class
})
public abstract class ActivityBuildersModule_DisputeHistoryActivity {
    private ActivityBuildersModule_DisputeHistoryActivity() {}

    // Lookup uses the exact runtime class of the instance, and a duplicate key in one map fails
    // the Dagger build.
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(DisputeHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisputeHistoryActivitySubcomponent.Factory builder);

    // Adds FragmentsContainerActivityModule's bindings for this activity's graph only.
    @Subcomponent(modules = FragmentsContainerActivityModule.class)
    public interface DisputeHistoryActivitySubcomponent extends AndroidInjector<DisputeHistoryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DisputeHistoryActivity> {
        }
    }
}
