/*
 * Declares one call turning an external token and metadata into a single Rx silent-token response.
 */
package com.vk.odnoklassniki.heads

import com.vk.superapp.api.dto.odnoklassniki.OkFlowSilentTokenResponse
import io.reactivex.rxjava3.core.Single

interface OkHeadsRepository {

    fun getSilentToken(externalToken: String, metadata: String): Single<OkFlowSilentTokenResponse>
}
