/*
 * Gives ProductStatisticsActivity a dedicated injection subcomponent. A class-keyed map entry
 * holds the subcomponent factory, and the subcomponent adds ProductStatisticsModule's bindings on
 * top of those inherited from the parent component.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeProductStatisticsActivity.ProductStatisticsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeProductStatisticsActivity {
    private ActivityBuildersModule_ContributeProductStatisticsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ProductStatisticsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductStatisticsActivitySubcomponent.Factory builder);

    /**
     * Bindings from ProductStatisticsModule are visible only within this subcomponent, not to
     * sibling activity subcomponents.
     */
    @Subcomponent(
            modules = ProductStatisticsModule.class

    )
    public interface ProductStatisticsActivitySubcomponent extends AndroidInjector<ProductStatisticsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductStatisticsActivity> {}
    }
}
