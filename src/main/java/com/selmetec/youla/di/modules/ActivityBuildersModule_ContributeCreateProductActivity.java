/*
 * Makes CreateProductActivity injectable. Its subcomponent installs ChooseCategoryScreenModule,
 * and the subcomponent's factory is bound into the class-keyed AndroidInjector factory map.
 * Category-choosing bindings therefore live inside each CreateProductActivity graph rather than in
 * the parent.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.categories.ChooseCategoryScreenModule;
import com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeCreateProductActivity.CreateProductActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeCreateProductActivity {
  private ActivityBuildersModule_ContributeCreateProductActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(CreateProductActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateProductActivitySubcomponent.Factory builder);

  /**
   * Bindings from ChooseCategoryScreenModule are visible only inside this subcomponent and are
   * built again for each new subcomponent.
   */
  @Subcomponent(modules = ChooseCategoryScreenModule.class)
  public interface CreateProductActivitySubcomponent extends AndroidInjector<CreateProductActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CreateProductActivity> {}
  }
}
