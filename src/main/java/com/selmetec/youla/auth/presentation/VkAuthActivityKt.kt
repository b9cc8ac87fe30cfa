/*
 * Shares the extra key between VkAuthActivity and callers reading its result Intent.
 */
package com.selmetec.youla.auth.presentation

import android.content.Intent
import com.vk.auth.api.models.AuthResult

internal const val AUTH_RESULT = "auth result"

/**
 * Returns null when the Intent has no AUTH_RESULT extra, as with a canceled result.
 */
val Intent.authResult: AuthResult?
    get() = this.getParcelableExtra(AUTH_RESULT)
