/*
 * Loads one ad for a slot id and extra parameters as a one-shot Rx Single, with a default base
 * URL.
 */
package com.selmetec.youla.adverts.api.data

import io.reactivex.Single

interface RbAdvertisementApi {

    fun loadRbAdvertisement(
        url: String = "https://ad.pelraro.ru/mobile/",
        slotId: Int,
        params: Map<String, String>
    ): Single<RbAdvertisement>
}
