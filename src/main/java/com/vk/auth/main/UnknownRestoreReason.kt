/*
 * Restore reason used when no specific cause applies.
 */
package com.vk.auth.main

object UnknownRestoreReason : RestoreReason()
