/*
 * Restore reason for a user who already has an account, with optional sid.
 */
package com.vk.auth.main

data class AlreadyHaveVkAccountRestoreReason(val sid: String?) : RestoreReason()
