/*
 * Registers DeliveryAddressFragment with dagger-android. The abstract module binds that fragment's
 * subcomponent factory into the class-keyed map of injector factories, so injecting a
 * DeliveryAddressFragment builds a DeliveryAddressFragmentSubcomponent.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.address.DeliveryAddressFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents =
        DeliveryConfirmationFragmentBuildersModule_ContributeDeliveryEditFragment$youla.DeliveryAddressFragmentSubcomponent.class
)
public abstract class DeliveryConfirmationFragmentBuildersModule_ContributeDeliveryEditFragment$youla {
  private DeliveryConfirmationFragmentBuildersModule_ContributeDeliveryEditFragment$youla() {}

  /**
   * The map key is DeliveryAddressFragment.class, which is the class the injector looks up for an
   * instance.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(DeliveryAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryAddressFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DeliveryAddressFragmentSubcomponent extends AndroidInjector<DeliveryAddressFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeliveryAddressFragment> {}
  }
}
