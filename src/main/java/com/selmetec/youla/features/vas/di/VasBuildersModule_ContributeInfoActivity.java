/*
 * Maps InfoActivity's class to a factory for a subcomponent that installs InfoActivityModule.
 * Bindings from that module are visible only while an InfoActivity is being injected.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.main.start.InfoActivity;
import com.selmetec.youla.main.start.InfoActivityModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeInfoActivity.InfoActivitySubcomponent.class
)
public abstract class VasBuildersModule_ContributeInfoActivity {
    private VasBuildersModule_ContributeInfoActivity() {
    }

    /**
     * dagger-android looks up this entry by the exact runtime class of the object being injected,
     * so a subclass of InfoActivity does not match this key.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(InfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoActivitySubcomponent.Factory builder);

    @Subcomponent(
            modules = {InfoActivityModule.class}
    )
    public interface InfoActivitySubcomponent extends AndroidInjector<InfoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InfoActivity> {
        }
    }
}
