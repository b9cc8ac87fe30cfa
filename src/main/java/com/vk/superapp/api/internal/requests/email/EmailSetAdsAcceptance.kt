/*
 * Sends the user's ads consent flag under "accepted", with a Unit result.
 */
package com.vk.superapp.api.internal.requests.email

import com.vk.superapp.api.internal.WebApiRequest

internal class EmailSetAdsAcceptance(accepted: Boolean): WebApiRequest<Unit>("email.setAdsAcceptance") {
    init {
        param("accepted", accepted)
    }
}
