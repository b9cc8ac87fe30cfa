/*
 * Lets dagger.android inject ChooseDeliveryPointActivityOld. The activity class is the map key for
 * its subcomponent Factory, and that subcomponent adds the fragment-builder, map and navigation
 * modules for the activity's lifetime.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointActivityOld;
import com.selmetec.youla.di.MapFragmentModule;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents =
        InternalDeliveryModule_ContributeChooseDeliveryPointActivity.ChooseDeliveryPointActivityOldSubcomponent.class
)
public abstract class InternalDeliveryModule_ContributeChooseDeliveryPointActivity {
  private InternalDeliveryModule_ContributeChooseDeliveryPointActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ChooseDeliveryPointActivityOld.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseDeliveryPointActivityOldSubcomponent.Factory builder);

  /**
   * Activity scope makes scoped bindings, such as the navigator and container owner in
   * InternalDeliveryNavigationModule, exist once per subcomponent instance. Any subcomponents that
   * ChooseDeliveryPointFragmentBuildersModule declares become children of this one and can use
   * those bindings.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
          ChooseDeliveryPointFragmentBuildersModule.class,
          MapFragmentModule.class,
          InternalDeliveryNavigationModule.class
      }
  )
  public interface ChooseDeliveryPointActivityOldSubcomponent extends AndroidInjector<ChooseDeliveryPointActivityOld> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChooseDeliveryPointActivityOld> {}
  }
}
