/*
 * Registers StorePageFragment with dagger-android through its own subcomponent, whose factory goes
 * into the injector-factory map under StorePageFragment.class.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreFragmentBuildersModule_ContributeStorePageFragment.StorePageFragmentSubcomponent.class
)
public abstract class StoreFragmentBuildersModule_ContributeStorePageFragment {
  /**
   * Private constructor; the class is never instantiated.
   */
  private StoreFragmentBuildersModule_ContributeStorePageFragment() {}

  /**
   * Injecting a StorePageFragment looks up this entry by the fragment's class and uses the bound
   * factory to create the subcomponent.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StorePageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StorePageFragmentSubcomponent.Factory builder);

  /**
   * Created per injection by its Factory; it injects only the given StorePageFragment.
   */
  @Subcomponent
  public interface StorePageFragmentSubcomponent extends AndroidInjector<StorePageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StorePageFragment> {}
  }
}
