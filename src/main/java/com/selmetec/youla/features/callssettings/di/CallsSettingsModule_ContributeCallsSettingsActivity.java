/*
 * Lets dagger.android inject CallsSettingsActivity. The factory of its subcomponent is bound into
 * the class-keyed map of injector factories. Because that subcomponent installs
 * CallsSettingsFragmentBuildersModule, the fragment injectors registered there become children of
 * the activity's subcomponent.
 */
package com.selmetec.youla.features.callssettings.di;

import com.selmetec.youla.features.callssettings.presentation.CallsSettingsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = CallsSettingsModule_ContributeCallsSettingsActivity.CallsSettingsActivitySubcomponent.class
)
public abstract class CallsSettingsModule_ContributeCallsSettingsActivity {
  private CallsSettingsModule_ContributeCallsSettingsActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(CallsSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallsSettingsActivitySubcomponent.Factory builder);

  /**
   * No scope annotation, so no binding is cached per activity instance; each injection builds a
   * new subcomponent.
   */
  @Subcomponent(
      modules = CallsSettingsFragmentBuildersModule.class
  )
  public interface CallsSettingsActivitySubcomponent extends AndroidInjector<CallsSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallsSettingsActivity> {}
  }
}
