/*
 * Declares a Dagger module that registers a subcomponent for injecting VacancySettingsActivity
 * through dagger.android; AndroidInjector builds it with its Factory, and scoped bindings live
 * once per ActivityScope subcomponent.
 */
package com.selmetec.youla.vacancy_settings.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.vacancy_settings.VacancySettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = VacancySettingsActivityModule_ContributeVacancySettingsActivity$youla.VacancySettingsActivitySubcomponent.class
)
public abstract class VacancySettingsActivityModule_ContributeVacancySettingsActivity$youla {
  /**
   * The private constructor means the module is only read through its annotation and never
   * instantiated.
   */
  private VacancySettingsActivityModule_ContributeVacancySettingsActivity$youla() {}

  @ActivityScope
  @Subcomponent
  public interface VacancySettingsActivitySubcomponent extends AndroidInjector<VacancySettingsActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VacancySettingsActivity> {}
  }
}
