/*
 * Makes ProductDeliveryFieldsActivity injectable through dagger.android. The abstract binding
 * places the activity's subcomponent factory into the injector map under its class, and at
 * injection time that factory builds a subcomponent around the activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.product.delivery_fields.ProductDeliveryFieldsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeProductDeliveryFieldsActivity.ProductDeliveryFieldsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeProductDeliveryFieldsActivity {
    private ActivityBuildersModule_ContributeProductDeliveryFieldsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ProductDeliveryFieldsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDeliveryFieldsActivitySubcomponent.Factory builder);

    /**
     * Declaring this subcomponent in the module annotation lets Dagger create its Factory from the
     * parent component that installs this module.
     */
    @Subcomponent
    public interface ProductDeliveryFieldsActivitySubcomponent extends AndroidInjector<ProductDeliveryFieldsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductDeliveryFieldsActivity> {}
    }
}
