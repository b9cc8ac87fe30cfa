/*
 * Maps DeliveryDataActivity to the Factory of a subcomponent that installs
 * DeliveryDataFragmentBuildersModule, so the activity and the subcomponents that module declares
 * get injected through dagger.android.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents =
        InternalDeliveryModule_ContributeDeliveryDataActivity.DeliveryDataActivitySubcomponent.class
)
public abstract class InternalDeliveryModule_ContributeDeliveryDataActivity {
  private InternalDeliveryModule_ContributeDeliveryDataActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(DeliveryDataActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryDataActivitySubcomponent.Factory builder);

  /**
   * With no scope annotation, this subcomponent cannot take modules whose bindings are
   * ActivityScope, such as InternalDeliveryNavigationModule; only unscoped bindings fit here.
   */
  @Subcomponent(
      modules = DeliveryDataFragmentBuildersModule.class
  )
  public interface DeliveryDataActivitySubcomponent extends AndroidInjector<DeliveryDataActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeliveryDataActivity> {}
  }
}
