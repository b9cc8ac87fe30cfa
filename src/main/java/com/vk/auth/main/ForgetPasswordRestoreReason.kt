/*
 * Restore reason for a forgotten password, with an optional sid.
 */
package com.vk.auth.main

data class ForgetPasswordRestoreReason(val sid: String?) : RestoreReason()
