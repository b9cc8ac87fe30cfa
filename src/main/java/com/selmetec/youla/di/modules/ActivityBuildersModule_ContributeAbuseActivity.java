/*
 * Registers a subcomponent that injects AbuseActivity and binds the subcomponent's factory into
 * the map of AndroidInjector factories, keyed by activity class. dagger.android uses that map to
 * find the right injector for an AbuseActivity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.abuse.presentation.AbuseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeAbuseActivity.AbuseActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeAbuseActivity {
  /**
   * The private constructor keeps this class from being instantiated; it only carries bindings.
   */
  private ActivityBuildersModule_ContributeAbuseActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AbuseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AbuseActivitySubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so injection can use only the parent's bindings and the
   * activity instance itself.
   */
  @Subcomponent
  public interface AbuseActivitySubcomponent extends AndroidInjector<AbuseActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AbuseActivity> {}
  }
}
