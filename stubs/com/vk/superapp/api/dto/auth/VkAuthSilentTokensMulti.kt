// Stand-in for the maker's SuperApp SDK answer to the multi-account silent token request (auth.getCredentialsForServiceMulti), from its
// caller, the silent sign-in service: a token for each account that got one and the positions of those that did not.
package com.vk.superapp.api.dto.auth

import com.vk.api.generated.auth.dto.AuthSilentTokenDto

data class VkAuthSilentTokensMulti(
    val success: List<Indexed>,
    val errors: List<IndexedError>,
) {
    /** The token of the account at [index] in the asked list. */
    data class Indexed(val index: Int, val token: AuthSilentTokenDto)

    /** The account at [index] in the asked list got no token. */
    data class IndexedError(val index: Int)
}
