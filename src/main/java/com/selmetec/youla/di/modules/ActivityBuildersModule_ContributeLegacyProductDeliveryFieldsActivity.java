/*
 * Binds the subcomponent factory for ProductDeliveryFieldsActivity into the class-keyed map of
 * AndroidInjector factories, so injecting that activity builds a fresh subcomponent and fills its
 * members.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.product.ProductDeliveryFieldsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeLegacyProductDeliveryFieldsActivity.ProductDeliveryFieldsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeLegacyProductDeliveryFieldsActivity {
    private ActivityBuildersModule_ContributeLegacyProductDeliveryFieldsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ProductDeliveryFieldsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDeliveryFieldsActivitySubcomponent.Factory builder);

    /**
     * No modules are installed, so injected members of ProductDeliveryFieldsActivity must come
     * from bindings visible in the parent graph.
     */
    @Subcomponent
    public interface ProductDeliveryFieldsActivitySubcomponent extends AndroidInjector<ProductDeliveryFieldsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductDeliveryFieldsActivity> {}
    }
}
