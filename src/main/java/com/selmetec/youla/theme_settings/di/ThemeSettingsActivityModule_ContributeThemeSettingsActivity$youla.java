/*
 * Registers an injector for ThemeSettingsActivity with dagger.android. The module declares the
 * subcomponent and binds its Factory into the map of AndroidInjector factories keyed by the
 * activity's class, and injecting that activity takes the factory from there.
 */
package com.selmetec.youla.theme_settings.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.theme_settings.presentation.ThemeSettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ThemeSettingsActivityModule_ContributeThemeSettingsActivity$youla.ThemeSettingsActivitySubcomponent.class
)
public abstract class ThemeSettingsActivityModule_ContributeThemeSettingsActivity$youla {
  private ThemeSettingsActivityModule_ContributeThemeSettingsActivity$youla() {
  }

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ThemeSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemeSettingsActivitySubcomponent.Factory builder);

  /**
   * ActivityScope makes bindings of that scope exist once per subcomponent, and a new subcomponent
   * is created for each activity that is injected.
   */
  @ActivityScope
  @Subcomponent
  public interface ThemeSettingsActivitySubcomponent extends AndroidInjector<ThemeSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeSettingsActivity> {
    }
  }
}
