/*
 * Dagger-android module that declares a subcomponent for injecting HuaweiMapFragment and adds its
 * factory to the multibound injector map under HuaweiMapFragment.class.
 */
package com.selmetec.youla.di;

import com.selmetec.youla.market.map.huawei.HuaweiMapFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = MapFragmentModule_ContributeHuaweiMapFragment.HuaweiMapFragmentSubcomponent.class
)
public abstract class MapFragmentModule_ContributeHuaweiMapFragment {
  private MapFragmentModule_ContributeHuaweiMapFragment() {
  }

  /**
   * The ClassKey entry is how a dispatching injector finds this factory for a HuaweiMapFragment
   * instance.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(HuaweiMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HuaweiMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HuaweiMapFragmentSubcomponent extends AndroidInjector<HuaweiMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HuaweiMapFragment> {
    }
  }
}
