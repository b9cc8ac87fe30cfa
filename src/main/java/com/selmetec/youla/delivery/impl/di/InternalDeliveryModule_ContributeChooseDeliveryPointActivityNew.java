/*
 * Registers the injector for ChooseDeliveryPointActivity under its class key. Its subcomponent is
 * declared with the same three modules and the same scope as the one for
 * ChooseDeliveryPointActivityOld, so both activities build their dependency graphs from those
 * modules.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointActivity;
import com.selmetec.youla.di.MapFragmentModule;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents =
        InternalDeliveryModule_ContributeChooseDeliveryPointActivityNew.ChooseDeliveryPointActivitySubcomponent.class
)
public abstract class InternalDeliveryModule_ContributeChooseDeliveryPointActivityNew {
  private InternalDeliveryModule_ContributeChooseDeliveryPointActivityNew() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ChooseDeliveryPointActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseDeliveryPointActivitySubcomponent.Factory builder);

  /**
   * The activity scope is needed because InternalDeliveryNavigationModule's bindings are marked
   * ActivityScope. Dagger rejects scoped bindings placed in a component that has a different scope
   * or none.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
          ChooseDeliveryPointFragmentBuildersModule.class,
          MapFragmentModule.class,
          InternalDeliveryNavigationModule.class
      }
  )
  public interface ChooseDeliveryPointActivitySubcomponent extends AndroidInjector<ChooseDeliveryPointActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChooseDeliveryPointActivity> {}
  }
}
