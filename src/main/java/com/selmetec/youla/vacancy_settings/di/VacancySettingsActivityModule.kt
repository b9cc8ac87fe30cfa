/*
 * Dagger module whose ContributesAndroidInjector method generates an ActivityScope subcomponent,
 * so VacancySettingsActivity can receive member injection.
 */
package com.selmetec.youla.vacancy_settings.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.vacancy_settings.VacancySettingsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VacancySettingsActivityModule {

    @ContributesAndroidInjector
    @ActivityScope
    internal abstract fun contributeVacancySettingsActivity(): VacancySettingsActivity
}
