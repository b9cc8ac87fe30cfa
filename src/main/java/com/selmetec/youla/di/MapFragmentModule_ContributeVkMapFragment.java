/*
 * Dagger-android module that declares a subcomponent for injecting VkMapFragment and adds its
 * factory to the multibound injector map under VkMapFragment.class.
 */
package com.selmetec.youla.di;

import com.selmetec.youla.market.map.vk.VkMapFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = MapFragmentModule_ContributeVkMapFragment.VkMapFragmentSubcomponent.class
)
public abstract class MapFragmentModule_ContributeVkMapFragment {
  private MapFragmentModule_ContributeVkMapFragment() {
  }

  /**
   * The ClassKey entry is how a dispatching injector finds this factory for a VkMapFragment
   * instance.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VkMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VkMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VkMapFragmentSubcomponent extends AndroidInjector<VkMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VkMapFragment> {
    }
  }
}
