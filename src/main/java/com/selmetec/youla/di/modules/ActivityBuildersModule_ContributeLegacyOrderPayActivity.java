/*
 * Makes OrderPayActivity injectable by binding its subcomponent factory into the AndroidInjector
 * factory map under the activity's class key.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.order.OrderPayActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeLegacyOrderPayActivity.OrderPayActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeLegacyOrderPayActivity {
    private ActivityBuildersModule_ContributeLegacyOrderPayActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(OrderPayActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderPayActivitySubcomponent.Factory builder);

    /**
     * Without modules of its own, every member of OrderPayActivity must be satisfiable from the
     * parent graph.
     */
    @Subcomponent
    public interface OrderPayActivitySubcomponent extends AndroidInjector<OrderPayActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderPayActivity> {}
    }
}
