/*
 * Adds AddProductActivity to Dagger Android injection. The module declares a child subcomponent
 * with AddProductModule and binds that subcomponent's factory into the injector map under the
 * activity class, so each activity injection builds a subcomponent with those extra bindings.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.features.product.add_product.di.AddProductModule;
import com.selmetec.youla.features.product.add_product.presentation.AddProductActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeAddProductActivity.AddProductActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeAddProductActivity {
  /**
   * The private constructor stops anyone from creating an instance of this class, and none is
   * needed because the binding is abstract.
   */
  private SpreadingBuildersModule_ContributeAddProductActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AddProductActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddProductActivitySubcomponent.Factory builder);

  @Subcomponent(modules = AddProductModule.class)
  public interface AddProductActivitySubcomponent extends AndroidInjector<AddProductActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddProductActivity> {}
  }
}
