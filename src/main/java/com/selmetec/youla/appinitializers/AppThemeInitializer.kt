/*
 * Applies the stored night-mode setting to AppCompat at startup. Five seconds later, on the work
 * scheduler, it asks the theme analytics to report a theme change when one is needed.
 */
package com.selmetec.youla.appinitializers

import androidx.appcompat.app.AppCompatDelegate
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.presentation.provider.ThemeStorage
import com.selmetec.youla.theme_settings.presentation.AppThemeAnalytics
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppThemeInitializer @Inject constructor(
	private val nightThemeStorage: ThemeStorage,
	private val appThemeAnalytics: Lazy<AppThemeAnalytics>,
	private val schedulersFactory: SchedulersFactory
) : Initializer  {

	/**
	 * AppThemeAnalytics is taken from the dagger Lazy inside the delayed task, so it is first
	 * built on the work scheduler rather than during startup.
	 */
	override fun initialize() {
		// Applied on the calling thread, so the mode is already set when initialize() returns.
		AppCompatDelegate.setDefaultNightMode(nightThemeStorage.getThemeMode())
		//Отправляем ивент, если тема была изменена вне приложения
		schedulersFactory.work.scheduleDirect(
			{ appThemeAnalytics.get().sendChangeThemeIfNeeded() },
			5,
			TimeUnit.SECONDS
		)
	}
}
