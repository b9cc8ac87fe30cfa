/*
 * Wires DeliveryConfirmationFragment into dagger.android. The module names the fragment's
 * subcomponent, whose Factory the installing component generates, and the @Binds method puts that
 * Factory into the injector map under DeliveryConfirmationFragment.class. The subcomponent adds no
 * scope or modules of its own.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryConfirmationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the injector for DeliveryConfirmationFragment. A component that never installs this
 * module cannot inject that fragment, and injecting it would fail at runtime.
 */
@dagger.Module(subcomponents =
        DeliveryConfirmationFragmentBuildersModule_ContributeDeliveryConfirmationFragment$youla.DeliveryConfirmationFragmentSubcomponent.class
)
public abstract class DeliveryConfirmationFragmentBuildersModule_ContributeDeliveryConfirmationFragment$youla {
  private DeliveryConfirmationFragmentBuildersModule_ContributeDeliveryConfirmationFragment$youla() {}

  /**
   * The Factory is returned as the wildcard type so it can share one map with the factories of
   * other classes.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(DeliveryConfirmationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryConfirmationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DeliveryConfirmationFragmentSubcomponent extends AndroidInjector<DeliveryConfirmationFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeliveryConfirmationFragment> {}
  }
}
