package com.vk.superapp.local.storage.js.bridge.api.domain

/** Метаданные записи для конкретного ключа. */
public data class MetaInfo(
  val key: String,
  val accessedCounter: Int,
  val updatedAt: Long,
  val createdAt: Long,
  val lastReadAt: Long?
)
