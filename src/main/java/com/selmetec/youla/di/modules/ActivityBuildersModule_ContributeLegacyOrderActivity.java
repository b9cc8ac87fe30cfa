/*
 * Adds OrderActivity to the class-keyed map of AndroidInjector factories, binding its subcomponent
 * factory so dagger.android can inject each OrderActivity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.order.OrderActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeLegacyOrderActivity.OrderActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeLegacyOrderActivity {
    private ActivityBuildersModule_ContributeLegacyOrderActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(OrderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderActivitySubcomponent.Factory builder);

    /**
     * Lists no modules, so it injects OrderActivity only from bindings visible in the parent
     * component.
     */
    @Subcomponent
    public interface OrderActivitySubcomponent extends AndroidInjector<OrderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderActivity> {}
    }
}
