/*
 * Lets ChooseDeliveryPointActivity be injected through Dagger Android. Its subcomponent Factory is
 * bound into the injector-factory map under the activity class. The subcomponent installs
 * ChooseDeliveryPointFragmentBuildersModule and MapFragmentModule.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.payment.ChooseDeliveryPointActivity;
import com.selmetec.youla.di.MapFragmentModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeChooseDeliveryPointActivity.ChooseDeliveryPointActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeChooseDeliveryPointActivity {

    private ActivityBuildersModule_ContributeChooseDeliveryPointActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChooseDeliveryPointActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseDeliveryPointActivitySubcomponent.Factory builder);

    /**
     * Bindings from both listed modules are visible only inside this activity's subcomponent.
     * Removing either module drops its bindings for this activity and whatever it injects.
     */
    @Subcomponent(modules = {ChooseDeliveryPointFragmentBuildersModule.class, MapFragmentModule.class})
    public interface ChooseDeliveryPointActivitySubcomponent extends AndroidInjector<ChooseDeliveryPointActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ChooseDeliveryPointActivity> {
        }
    }

}
