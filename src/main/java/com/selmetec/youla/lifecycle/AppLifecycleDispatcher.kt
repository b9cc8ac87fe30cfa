package com.selmetec.youla.lifecycle

/**
 * Interface for application lifecycle state dispatcher
 */
interface AppLifecycleDispatcher {

  /**
   * Add observer
   */
  fun addObserver(observer: AppLifecycleObserver)

  /**
   * Remove observer
   */
  fun removeObserver(observer: AppLifecycleObserver)

  /**
   * @return true if app is in background, otherwise false
   */
  val isBackground: Boolean
}
