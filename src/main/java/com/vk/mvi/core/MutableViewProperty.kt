/*
 * Extends ViewProperty with a state-thread update, in which isSilent defaults to false.
 */
package com.vk.mvi.core

import com.vk.mvi.core.markers.StateThread

interface MutableViewProperty<T> : ViewProperty<T> {
  /**
   * Change value of property
   */
  @StateThread
  fun update(newValue: T, isSilent: Boolean = false)
}
