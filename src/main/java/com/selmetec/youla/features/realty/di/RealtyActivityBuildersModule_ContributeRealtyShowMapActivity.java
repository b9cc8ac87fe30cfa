/*
 * Declares a subcomponent that injects RealtyShowMapActivity and installs
 * RealtyFragmentBuildersModule. It maps the activity's class to that subcomponent's factory so the
 * dispatching injector can find it.
 */
package com.selmetec.youla.features.realty.di;

import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents =
      RealtyActivityBuildersModule_ContributeRealtyShowMapActivity.RealtyShowMapActivitySubcomponent.class
)
public abstract class RealtyActivityBuildersModule_ContributeRealtyShowMapActivity {
  private RealtyActivityBuildersModule_ContributeRealtyShowMapActivity() {}

  /**
   * Binds the factory by its class key. Two entries with the same key in one map would make the
   * graph invalid.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(RealtyShowMapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealtyShowMapActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = RealtyFragmentBuildersModule.class
  )
  public interface RealtyShowMapActivitySubcomponent
      extends AndroidInjector<RealtyShowMapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealtyShowMapActivity> {}
  }
}
