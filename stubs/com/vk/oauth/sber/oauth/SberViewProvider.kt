// Stand-in for the Sber sign-in view provider of the maker's OAuth SDK (com.vk.oauth.sber.oauth.SberViewProvider): Sber sign-in is not available in this build.
package com.vk.oauth.sber.oauth

import com.vk.auth.oauth.ui.CustomOauthViewProvider

/** Construction fails, so the OAuth manager hands out no custom view for the service. */
class SberViewProvider : CustomOauthViewProvider {

    init {
        throw UnsupportedOperationException("Sber sign-in is not available in this build")
    }
}
