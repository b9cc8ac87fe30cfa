// Stand-in for the Tinkoff sign-in view provider of the maker's OAuth SDK (com.vk.oauth.tinkoff.oauth.TinkoffViewProvider): Tinkoff sign-in is not available in this build.
package com.vk.oauth.tinkoff.oauth

import com.vk.auth.oauth.ui.CustomOauthViewProvider

/** Construction fails, so the OAuth manager hands out no custom view for the service. */
class TinkoffViewProvider : CustomOauthViewProvider {

    init {
        throw UnsupportedOperationException("Tinkoff sign-in is not available in this build")
    }
}
