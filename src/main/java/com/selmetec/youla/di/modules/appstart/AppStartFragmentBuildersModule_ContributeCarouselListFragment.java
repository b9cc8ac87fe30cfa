/*
 * Binds a subcomponent factory for ProductListFragment into the class-keyed injector map, despite
 * the module's carousel-based name. The subcomponent has no modules, so every dependency of the
 * fragment comes from its parent.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.features.feed.presentation.ProductListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartFragmentBuildersModule_ContributeCarouselListFragment.ProductListFragmentSubcomponent.class
)
public abstract class AppStartFragmentBuildersModule_ContributeCarouselListFragment {
  private AppStartFragmentBuildersModule_ContributeCarouselListFragment() {}

  /**
   * The map key is ProductListFragment, so the lookup uses that class and not the name of this
   * module.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ProductListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductListFragmentSubcomponent.Factory builder);

  /**
   * No modules or scope are declared, so each fragment injection builds a new, stateless
   * subcomponent.
   */
  @Subcomponent
  public interface ProductListFragmentSubcomponent extends AndroidInjector<ProductListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductListFragment> {}
  }
}
