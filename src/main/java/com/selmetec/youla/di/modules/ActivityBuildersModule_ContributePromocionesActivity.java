/*
 * Registers PromocionesActivity with dagger.android by binding its subcomponent factory into the
 * class-keyed map of injector factories consulted when that activity is injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.promociones.presentation.PromocionesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePromocionesActivity.PromocionesActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePromocionesActivity {
    /**
     * Private constructor: the module is never instantiated and holds only an abstract binding.
     */
    private ActivityBuildersModule_ContributePromocionesActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PromocionesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromocionesActivitySubcomponent.Factory builder);

    /**
     * Injects PromocionesActivity members. The Factory creates one per activity instance.
     */
    @Subcomponent
    public interface PromocionesActivitySubcomponent extends AndroidInjector<PromocionesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromocionesActivity> {}
    }
}
