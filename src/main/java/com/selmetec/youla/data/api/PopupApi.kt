/*
 * Loads the card and mobile payment popups with GET requests under the provider's base URL. Each
 * params object is turned into a map by asMap and handed to toUrl, and RequestManager reads the
 * result as a Single.
 */
package com.selmetec.youla.data.api

import com.selmetec.youla.models.dto.CardPopupParams
import com.selmetec.youla.models.dto.MobilePopupParams
import com.selmetec.youla.models.dto.VasCardPopup
import com.selmetec.youla.models.dto.VasMobilePopup
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class PopupApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val rm: RequestManager
) {

    fun getCardPopup(params: CardPopupParams): Single<VasCardPopup> {
        return (apiUrlProvider.value + "payments/card_popup")
                .toUrl(params.asMap())
                .get()
                .let{ rm.executeSingle<VasCardPopup>(it, object : TypeToken<VasCardPopup>() {}, "data") }
    }

    fun getMobilePopup(params: MobilePopupParams): Single<VasMobilePopup> {
        return (apiUrlProvider.value + "payments/mobile_popup")
                .toUrl(params.asMap())
                .get()
                .let{ rm.executeSingle<VasMobilePopup>(it, object : TypeToken<VasMobilePopup>() {}, "data") }
    }
}
