/*
 * Closed set of singleton failure kinds, so a when over CacheError can be exhaustive without an
 * else branch.
 */
package com.vk.superapp.local.storage.js.bridge.api.domain

/** Ошибка кеша. */
public sealed interface CacheError {
  public data object ManagerIO : CacheError
  public data object RecordReadIO : CacheError
  public data object RecordWriteIO : CacheError
  public data object AtomicRenameFailed : CacheError
  public data object SizeLimitExceeded : CacheError
}
