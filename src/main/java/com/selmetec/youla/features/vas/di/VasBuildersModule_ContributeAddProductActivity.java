/*
 * Lets dagger-android inject AddProductActivity. The activity's class keys a map entry whose
 * factory builds a subcomponent with AddProductModule, and that subcomponent injects the activity.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.features.product.add_product.di.AddProductModule;
import com.selmetec.youla.features.product.add_product.presentation.AddProductActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeAddProductActivity.AddProductActivitySubcomponent.class
)
public abstract class VasBuildersModule_ContributeAddProductActivity {
    private VasBuildersModule_ContributeAddProductActivity() {
    }

    /**
     * Adds the subcomponent's factory to the class-keyed map. A second entry with the same key in
     * one component fails the Dagger build.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AddProductActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddProductActivitySubcomponent.Factory builder);

    @Subcomponent(
            modules = {AddProductModule.class}
    )
    public interface AddProductActivitySubcomponent extends AndroidInjector<AddProductActivity> {
        // The factory's create takes the activity instance, which then becomes injectable inside
        // the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddProductActivity> {
        }
    }
}
