package com.vk.auth.oauth

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * @See [OAuthProvider]
 */
interface VerificationProvider : OAuthProvider {

    /**
     * Starts the flow from the given [fragment] with optional [args].
     */
    fun startOAuthByFragment(fragment: Fragment, args: Bundle?)
}
