/*
 * Registers YoulaAppGlideModule for member injection: the subcomponent below becomes a child of
 * the installing component, and its factory is mapped under that class so a dispatching injector
 * can fill its fields.
 */
package com.selmetec.youla.di.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link YoulaAppGlideModule}
 */
@Module(subcomponents = GlideBuilderModule_Bind.YoulaAppGlideModuleSubcomponent.class)
public abstract class GlideBuilderModule_Bind {
    private GlideBuilderModule_Bind() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(YoulaAppGlideModule.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YoulaAppGlideModuleSubcomponent.Factory builder);

    /**
     * Declares no modules, so all dependencies come from the parent.
     */
    @Subcomponent
    public interface YoulaAppGlideModuleSubcomponent extends AndroidInjector<YoulaAppGlideModule> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<YoulaAppGlideModule> {
        }
    }
}
