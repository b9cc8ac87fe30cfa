/*
 * Declares a subcomponent that injects CreateDisputActivity and registers its factory in the
 * activity-class-keyed map, so the dispatching injector can build it on demand.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.disput.presentation.create.CreateDisputActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeCreateDisputActivity.CreateDisputActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeCreateDisputActivity {
  private ActivityBuildersModule_ContributeCreateDisputActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(CreateDisputActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateDisputActivitySubcomponent.Factory builder);

  /**
   * Declares no modules, so it injects only from parent bindings and the CreateDisputActivity
   * instance.
   */
  @Subcomponent
  public interface CreateDisputActivitySubcomponent extends AndroidInjector<CreateDisputActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CreateDisputActivity> {}
  }
}
