package com.selmetec.youla.presentation.lifecycle

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi

/**
 * Every callback has an empty default, so subclasses override only the events they need.
 */
abstract class AppLifecycleObserver : Application.ActivityLifecycleCallbacks {

	/** Определяет первый запуск приложения или восстановление после background'а */
	open fun onAppLaunched(isRestored: Boolean) {}

	/** Событие поднятия приложения из background'а */
	open fun onAppForeground() {}

	/** Событие падения приложения в background */
	open fun onAppBackground() {}

	/** Коллбэк последнего активити */
	open fun onAppFinishing() {}

	/**
	 * This is not part of ActivityLifecycleCallbacks, so whoever dispatches configuration changes
	 * must call it directly.
	 */
	open fun onConfigurationChanged(newConfig: Configuration) {}

	/**
	 * Per-activity platform callbacks are left empty so that overriding them stays optional.
	 */
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
	override fun onActivityStarted(activity: Activity) {}
	override fun onActivityResumed(activity: Activity) {}
	override fun onActivityPaused(activity: Activity) {}
	override fun onActivityStopped(activity: Activity) {}
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
	override fun onActivityDestroyed(activity: Activity) {}

	/**
	 * Called before [onActivityCreated] on SDK >= Android Q.
	 */
	@CallSuper
	@RequiresApi(Build.VERSION_CODES.Q)
	override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {}

	/**
	 * Called before [onActivityDestroyed] on SDK >= Android Q.
	 */
	@CallSuper
	@RequiresApi(Build.VERSION_CODES.Q)
	override fun onActivityPreDestroyed(activity: Activity) {}
}
