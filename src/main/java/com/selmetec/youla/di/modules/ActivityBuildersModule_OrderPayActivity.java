/*
 * Lets OrderPayActivity receive its @Inject members: the factory of the subcomponent below is
 * registered under the activity's class key in the parent's injector map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.order.presentation.OrderPayActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link OrderPayActivity}
 */
@Module(subcomponents = {
        ActivityBuildersModule_OrderPayActivity.OrderPayActivitySubcomponent.class
})
public abstract class ActivityBuildersModule_OrderPayActivity {
    private ActivityBuildersModule_OrderPayActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(OrderPayActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderPayActivitySubcomponent.Factory builder);

    @Subcomponent(modules = OrderPayActivityModule.class)
    public interface OrderPayActivitySubcomponent extends AndroidInjector<OrderPayActivity> {
        /**
         * create(activity) binds that activity into a fresh subcomponent built with
         * OrderPayActivityModule, whose inject then fills the activity's fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderPayActivity> {
        }
    }
}
