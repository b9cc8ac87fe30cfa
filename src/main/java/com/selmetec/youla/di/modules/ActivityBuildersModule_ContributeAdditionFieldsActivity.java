/*
 * Contributes an AndroidInjector for AdditionFieldsActivity by declaring a subcomponent for it and
 * binding that subcomponent's factory into the activity-class-keyed multibinding map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.dynamic.presentation.AdditionFieldsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeAdditionFieldsActivity.AdditionFieldsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeAdditionFieldsActivity {
  private ActivityBuildersModule_ContributeAdditionFieldsActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AdditionFieldsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdditionFieldsActivitySubcomponent.Factory builder);

  /**
   * Has no modules of its own, so it sees only parent bindings plus the AdditionFieldsActivity
   * instance.
   */
  @Subcomponent
  public interface AdditionFieldsActivitySubcomponent extends AndroidInjector<AdditionFieldsActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdditionFieldsActivity> {}
  }
}
