/*
 * Lets dagger-android inject DynamicActivity through a class-keyed factory entry. The subcomponent
 * it builds lists no modules of its own, so it resolves only the activity instance and the
 * bindings of its parent component.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.features.dynamic.presentation.DynamicActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeDynamicActivity.DynamicActivitySubcomponent.class
)
public abstract class VasBuildersModule_ContributeDynamicActivity {
    private VasBuildersModule_ContributeDynamicActivity() {
    }

    /**
     * Binds the subcomponent factory into the map under DynamicActivity's class.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(DynamicActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DynamicActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DynamicActivitySubcomponent extends AndroidInjector<DynamicActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DynamicActivity> {
        }
    }
}
