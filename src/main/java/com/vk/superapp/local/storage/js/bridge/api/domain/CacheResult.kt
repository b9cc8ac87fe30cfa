/*
 * Three-way read outcome: Hit carries the value, Miss carries nothing, and Failure carries an
 * error kind plus an optional cause.
 */
package com.vk.superapp.local.storage.js.bridge.api.domain

/** Результат чтения кеша. */
public sealed interface CacheResult<out T> {
  public data class Hit<out T>(val value: T) : CacheResult<T>
  /**
   * Typed as Nothing, so this single object fits any CacheResult<T> through covariance.
   */
  public data object Miss : CacheResult<Nothing>
  public data class Failure(val error: CacheError, val cause: Throwable? = null) : CacheResult<Nothing>
}
