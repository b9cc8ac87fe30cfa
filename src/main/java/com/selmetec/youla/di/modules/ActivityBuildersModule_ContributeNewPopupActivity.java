/*
 * Dagger-Android module that declares a subcomponent for PopupActivity. It binds that
 * subcomponent's factory into the injector-factory map, keyed by the activity class, for a
 * dispatching injector to look up.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.popup.PopupActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = ActivityBuildersModule_ContributeNewPopupActivity.PopupActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeNewPopupActivity {
  private ActivityBuildersModule_ContributeNewPopupActivity() {}

  /**
   * The map value is the subcomponent factory itself, and a second entry under the same class key
   * fails at compile time.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(PopupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PopupActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PopupActivitySubcomponent extends AndroidInjector<PopupActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PopupActivity> {}
  }
}
