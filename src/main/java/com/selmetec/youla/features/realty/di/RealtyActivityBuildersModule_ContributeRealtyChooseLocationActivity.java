/*
 * Registers a subcomponent that injects RealtyChooseLocationActivity. It ties the subcomponent to
 * the activity's class in the injector-factory map. The subcomponent installs
 * RealtyFragmentBuildersModule, so that module's bindings are available inside it.
 */
package com.selmetec.youla.features.realty.di;

import com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents =
      RealtyActivityBuildersModule_ContributeRealtyChooseLocationActivity.RealtyChooseLocationActivitySubcomponent.class
)
public abstract class RealtyActivityBuildersModule_ContributeRealtyChooseLocationActivity {
  private RealtyActivityBuildersModule_ContributeRealtyChooseLocationActivity() {}

  /**
   * Puts the subcomponent's factory into the map under RealtyChooseLocationActivity.class, which
   * is the key the dispatching injector looks up.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(RealtyChooseLocationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealtyChooseLocationActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = RealtyFragmentBuildersModule.class
  )
  public interface RealtyChooseLocationActivitySubcomponent
      extends AndroidInjector<RealtyChooseLocationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealtyChooseLocationActivity> {}
  }
}
