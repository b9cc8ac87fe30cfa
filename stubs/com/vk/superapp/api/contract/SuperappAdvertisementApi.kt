// Stand-in for the maker's SuperApp SDK advertisement request group (superappApi.advertisement), from its caller (the page pixel handler):
// the tree's ads.conversionHit and ads.retargetingHit requests.
package com.vk.superapp.api.contract

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.stat.ConversionHitRequest
import com.vk.superapp.api.internal.requests.stat.RetargetingHitRequest
import io.reactivex.rxjava3.core.Observable

open class SuperappAdvertisementApi : SuperappApi.Advertisement {
    override fun sendConversionHitRequest(params: SuperappApi.Advertisement.ConversionHitParams): Observable<Boolean> =
        ConversionHitRequest(params).toUiObservable(SuperappApiCore.apiManager)

    override fun sendRetargetingHitRequest(params: SuperappApi.Advertisement.RetargetingHitParams): Observable<Boolean> =
        RetargetingHitRequest(params).toUiObservable(SuperappApiCore.apiManager)
}
