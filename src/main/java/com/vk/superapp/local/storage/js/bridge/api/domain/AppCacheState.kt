/*
 * Immutable snapshot of the cache's maximum and available capacity plus its record count.
 */
package com.vk.superapp.local.storage.js.bridge.api.domain

public data class AppCacheState(
  val maxCapacity: Long,
  val availableCapacity: Long,
  val recordsCount: Int
)
