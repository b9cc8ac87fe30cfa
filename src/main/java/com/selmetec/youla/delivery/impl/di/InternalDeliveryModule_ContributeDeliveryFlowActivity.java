/*
 * Registers the injector for DeliveryFlowActivity. Its activity-scoped subcomponent installs four
 * modules, one more than the point-selection activities: it also adds
 * DeliveryConfirmationFragmentBuildersModule. Subcomponents declared by either fragment-builder
 * module can then share one navigator per activity.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.flow.DeliveryFlowActivity;
import com.selmetec.youla.di.MapFragmentModule;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents =
        InternalDeliveryModule_ContributeDeliveryFlowActivity.DeliveryFlowActivitySubcomponent.class
)
public abstract class InternalDeliveryModule_ContributeDeliveryFlowActivity {
  private InternalDeliveryModule_ContributeDeliveryFlowActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(DeliveryFlowActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryFlowActivitySubcomponent.Factory builder);

  /**
   * Adding or removing a module here changes what this activity and its child injectors can
   * receive. A scoped binding added here must carry ActivityScope.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
          DeliveryConfirmationFragmentBuildersModule.class,
          ChooseDeliveryPointFragmentBuildersModule.class,
          MapFragmentModule.class,
          InternalDeliveryNavigationModule.class
      }
  )
  public interface DeliveryFlowActivitySubcomponent extends AndroidInjector<DeliveryFlowActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeliveryFlowActivity> {}
  }
}
