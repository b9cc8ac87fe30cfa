/*
 * Restore reason carrying the owner's restore request id and hash.
 */
package com.vk.auth.main

data class CancelByOwnerRestoreReason(
    val restoreRequestId: Long,
    val restoreHash: String
) : RestoreReason()
