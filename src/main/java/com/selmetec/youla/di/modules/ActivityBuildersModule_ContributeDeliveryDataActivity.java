/*
 * Declares the subcomponent that injects DeliveryDataActivity and binds its Factory into the
 * injector-factory map, keyed by the activity class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.delivery.DeliveryDataActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeDeliveryDataActivity.DeliveryDataActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeDeliveryDataActivity {

    private ActivityBuildersModule_ContributeDeliveryDataActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(DeliveryDataActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryDataActivitySubcomponent.Factory builder);

    /**
     * The subcomponent installs DeliveryDataFragmentBuildersModule and DeliveryModule. Their
     * bindings are available to this activity and to the fragments registered under it.
     */
    @Subcomponent(modules = {DeliveryDataFragmentBuildersModule.class, DeliveryModule.class})
    public interface DeliveryDataActivitySubcomponent extends AndroidInjector<DeliveryDataActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DeliveryDataActivity> {
        }
    }

}
