/*
 * Registers CreateProductPromoActivity for member injection by placing its subcomponent factory
 * into the class-keyed map of AndroidInjector factories that dagger.android consults when that
 * activity is injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.CreateProductPromoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeCreateProductPromoActivity.CreateProductPromoActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeCreateProductPromoActivity {
    /**
     * The private constructor keeps the module from being instantiated; it only carries abstract
     * bindings for the graph to read.
     */
    private ActivityBuildersModule_ContributeCreateProductPromoActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CreateProductPromoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateProductPromoActivitySubcomponent.Factory builder);

    /**
     * Member injector for CreateProductPromoActivity. The Factory creates one per activity instance.
     */
    @Subcomponent
    public interface CreateProductPromoActivitySubcomponent extends AndroidInjector<CreateProductPromoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateProductPromoActivity> {}
    }
}
