/*
 * Pairs two lists of keys, one for keys that were deleted and one for keys not found.
 */
package com.vk.superapp.local.storage.js.bridge.api.domain

public data class DeleteResult(
  val deleted: List<String>,
  val notFound: List<String>
)
