/*
 * Contract for reacting to a chosen ad option, given a fallback default action.
 */
package com.selmetec.youla.adverts.api.domain

import com.selmetec.youla.adverts.api.data.RbAdvertisement

interface AdChoiceOptionHandler {
    fun handle(
        option: RbAdvertisement.Option,
        defaultCallback: () -> Unit
    )
}
