/*
 * Makes StorePromoFragment injectable by declaring its subcomponent and binding that
 * subcomponent's factory into the class-keyed injector map.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.store_promo.presentation.fragment.StorePromoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = PromoStoreFragmentBuildersModule_ContributeStorePromoFragment.StorePromoFragmentSubcomponent.class
)
public abstract class PromoStoreFragmentBuildersModule_ContributeStorePromoFragment {
  private PromoStoreFragmentBuildersModule_ContributeStorePromoFragment() {}

  /**
   * The key StorePromoFragment.class must be unique in the graph this module is installed in.
   * Binding it from two modules there would fail as a duplicate map key.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StorePromoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StorePromoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StorePromoFragmentSubcomponent extends AndroidInjector<StorePromoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StorePromoFragment> {}
  }
}
