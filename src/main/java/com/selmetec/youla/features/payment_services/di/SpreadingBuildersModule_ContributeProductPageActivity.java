/*
 * Adds ProductPagerActivity to Dagger Android injection with a scoped child subcomponent. The
 * module binds that subcomponent's factory into the injector map under the activity class. Each
 * injection creates one subcomponent that combines five modules, and bindings inside that graph
 * can be shared for the life of that subcomponent.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.di.modules.ProductPageFragmentBuildersModule;
import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.features.product.details.di.IslandProductExternalModule;
import com.selmetec.youla.features.product.details.di.ProductModule;
import com.selmetec.youla.features.product.details.di.ProductPagerActivityModule;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.features.store.di.StoreBindModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here is what makes it a child of whichever component installs this
 * module.
 */
@Module(
    subcomponents = SpreadingBuildersModule_ContributeProductPageActivity.ProductPagerActivitySubcomponent.class
)
public abstract class SpreadingBuildersModule_ContributeProductPageActivity {
  private SpreadingBuildersModule_ContributeProductPageActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ProductPagerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductPagerActivitySubcomponent.Factory builder);

  /**
   * Bindings in the listed modules that carry the ActivityScope annotation are created once for
   * each subcomponent, which means once for each injected activity. An unscoped binding is created
   * anew on every request.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
          ProductPageFragmentBuildersModule.class,
          ProductPagerActivityModule.class,
          ProductModule.class,
          StoreBindModule.class,
          IslandProductExternalModule.class
      }
  )
  public interface ProductPagerActivitySubcomponent
      extends AndroidInjector<ProductPagerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductPagerActivity> {}
  }
}
