/*
 * Declares the subcomponent that injects FilledPhotosActivity and adds its factory to the
 * activity-class-keyed AndroidInjector factory map used by dagger.android.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.dynamic.presentation.FilledPhotosActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeFilledPhotosActivity.FilledPhotosActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeFilledPhotosActivity {
  /**
   * The private constructor keeps this class from being instantiated; it serves only as a
   * container for bindings.
   */
  private ActivityBuildersModule_ContributeFilledPhotosActivity() {}

  /**
   * The ClassKey matches the exact FilledPhotosActivity class when the dispatching injector looks
   * up a factory.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(FilledPhotosActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilledPhotosActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FilledPhotosActivitySubcomponent extends AndroidInjector<FilledPhotosActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FilledPhotosActivity> {}
  }
}
