/*
 * Registers DeliveryInfoActivity's injector factory under the activity class, using a bare
 * subcomponent.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.info.DeliveryInfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents =
        InternalDeliveryModule_ContributeDeliveryInfoActivity.DeliveryInfoActivitySubcomponent.class
)
public abstract class InternalDeliveryModule_ContributeDeliveryInfoActivity {
  private InternalDeliveryModule_ContributeDeliveryInfoActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(DeliveryInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryInfoActivitySubcomponent.Factory builder);

  /**
   * Installs no modules, so every dependency the activity needs must come from a parent component.
   */
  @Subcomponent
  public interface DeliveryInfoActivitySubcomponent extends AndroidInjector<DeliveryInfoActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeliveryInfoActivity> {}
  }
}
