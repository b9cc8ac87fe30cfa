/*
 * Dagger-android module that declares a subcomponent for injecting GoogleMapFragment and adds its
 * factory to the multibound injector map under GoogleMapFragment.class.
 */
package com.selmetec.youla.di;

import com.selmetec.youla.market.map.google.GoogleMapFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = MapFragmentModule_ContributeGoogleMapFragment.GoogleMapFragmentSubcomponent.class
)
public abstract class MapFragmentModule_ContributeGoogleMapFragment {
  private MapFragmentModule_ContributeGoogleMapFragment() {
  }

  /**
   * The ClassKey entry is how a dispatching injector finds this factory for a GoogleMapFragment
   * instance.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(GoogleMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoogleMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GoogleMapFragmentSubcomponent extends AndroidInjector<GoogleMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoogleMapFragment> {
    }
  }
}
