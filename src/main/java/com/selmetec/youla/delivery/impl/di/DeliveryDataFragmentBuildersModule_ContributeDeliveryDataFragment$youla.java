/*
 * Registers DeliveryDataFragment with dagger-android. Its subcomponent factory goes into the
 * class-keyed map of injector factories, so injecting a DeliveryDataFragment builds a
 * DeliveryDataFragmentSubcomponent that fills its fields.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents =
        DeliveryDataFragmentBuildersModule_ContributeDeliveryDataFragment$youla.DeliveryDataFragmentSubcomponent.class
)
public abstract class DeliveryDataFragmentBuildersModule_ContributeDeliveryDataFragment$youla {
  private DeliveryDataFragmentBuildersModule_ContributeDeliveryDataFragment$youla() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(DeliveryDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryDataFragmentSubcomponent.Factory builder);

  /**
   * It is unscoped and installs no modules.
   */
  @Subcomponent
  public interface DeliveryDataFragmentSubcomponent extends AndroidInjector<DeliveryDataFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeliveryDataFragment> {}
  }
}
