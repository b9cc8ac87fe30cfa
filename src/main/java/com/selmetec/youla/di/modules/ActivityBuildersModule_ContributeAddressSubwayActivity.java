/*
 * Lets AddressSubwayActivity be injected. It declares a subcomponent for the activity, installs
 * fragment builder bindings in it, and registers the subcomponent's factory in the map of injector
 * factories keyed by AddressSubwayActivity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.location.subway.presentation.AddressSubwayActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeAddressSubwayActivity.AddressSubwayActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeAddressSubwayActivity {
  private ActivityBuildersModule_ContributeAddressSubwayActivity() {}

  /**
   * The bound value is the subcomponent's Factory, so each injection builds a new subcomponent
   * from it.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AddressSubwayActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressSubwayActivitySubcomponent.Factory builder);

  /**
   * AddressSubwayFragmentBuildersModule is scoped to this subcomponent, so its bindings are
   * available only within an AddressSubwayActivity's graph.
   */
  @Subcomponent(modules = AddressSubwayFragmentBuildersModule.class)
  public interface AddressSubwayActivitySubcomponent extends AndroidInjector<AddressSubwayActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddressSubwayActivity> {}
  }
}
