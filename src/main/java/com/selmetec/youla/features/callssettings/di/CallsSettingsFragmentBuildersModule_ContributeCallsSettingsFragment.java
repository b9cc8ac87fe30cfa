/*
 * Lets dagger.android inject CallsSettingsFragment. The factory of the nested subcomponent is
 * bound into the map of injector factories keyed by CallsSettingsFragment.class. Injecting the
 * fragment fetches that factory and builds a new subcomponent for the injection.
 */
package com.selmetec.youla.features.callssettings.di;

import com.selmetec.youla.features.callssettings.presentation.CallsSettingsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = CallsSettingsFragmentBuildersModule_ContributeCallsSettingsFragment.CallsSettingsFragmentSubcomponent.class
)
public abstract class CallsSettingsFragmentBuildersModule_ContributeCallsSettingsFragment {
  private CallsSettingsFragmentBuildersModule_ContributeCallsSettingsFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(CallsSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallsSettingsFragmentSubcomponent.Factory builder);

  /**
   * Unscoped and without modules, so fragment members resolve from the enclosing graph and nothing
   * is cached per fragment.
   */
  @Subcomponent
  public interface CallsSettingsFragmentSubcomponent extends AndroidInjector<CallsSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallsSettingsFragment> {}
  }
}
