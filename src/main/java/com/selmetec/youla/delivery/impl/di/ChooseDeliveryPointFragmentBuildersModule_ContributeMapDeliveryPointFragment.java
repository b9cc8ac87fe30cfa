/*
 * Registers how MapDeliveryPointFragment gets injected: the binding puts its subcomponent's
 * Factory into a map keyed by the fragment class, and dagger.android looks up that key to build an
 * injector when the fragment asks to be injected.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.point.MapDeliveryPointFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents =
        ChooseDeliveryPointFragmentBuildersModule_ContributeMapDeliveryPointFragment.MapDeliveryPointFragmentSubcomponent.class
)
public abstract class ChooseDeliveryPointFragmentBuildersModule_ContributeMapDeliveryPointFragment {
  /**
   * The private constructor stops instantiation, since the module only declares abstract bindings.
   */
  private ChooseDeliveryPointFragmentBuildersModule_ContributeMapDeliveryPointFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(MapDeliveryPointFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapDeliveryPointFragmentSubcomponent.Factory builder);

  /**
   * Has no modules or scope of its own, so the fragment sees only what its parent component
   * supplies.
   */
  @Subcomponent
  public interface MapDeliveryPointFragmentSubcomponent extends AndroidInjector<MapDeliveryPointFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MapDeliveryPointFragment> {}
  }
}
