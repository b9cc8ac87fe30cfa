/*
 * Registry of AppLifecycleObserver instances, plus a flag for whether the app is in the
 * background.
 */
package com.selmetec.youla.presentation.lifecycle

interface AppLifecycleDispatcher {

	fun addObserver(observer: AppLifecycleObserver)

	fun removeObserver(observer: AppLifecycleObserver)

	val isBackground: Boolean
}
