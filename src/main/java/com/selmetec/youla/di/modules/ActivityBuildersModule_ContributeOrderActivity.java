/*
 * Gives OrderActivity its own injection subcomponent, reached through a class-keyed map entry that
 * holds the subcomponent factory. The subcomponent adds OrderActivityModule's bindings to what it
 * inherits from its parent.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.order.presentation.OrderActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeOrderActivity.OrderActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeOrderActivity {
    private ActivityBuildersModule_ContributeOrderActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(OrderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderActivitySubcomponent.Factory builder);

    /**
     * OrderActivityModule's bindings live in this child graph, so other activities' subcomponents
     * cannot see them.
     */
    @Subcomponent(
            modules = OrderActivityModule.class

    )
    public interface OrderActivitySubcomponent extends AndroidInjector<OrderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderActivity> {}
    }
}
