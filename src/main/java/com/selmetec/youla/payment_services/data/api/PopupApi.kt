/*
 * Loads the card and mobile payment popups. Each method turns its params into query parameters
 * with asMap, issues a GET under the API base URL, and parses the reply's "data" field into the
 * popup type. The two methods differ only in path, parameter type and result type.
 */
package com.selmetec.youla.payment_services.data.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.payment_services.models.dto.CardPopupParams
import com.selmetec.youla.payment_services.models.dto.MobilePopupParams
import com.selmetec.youla.payment_services.models.dto.VasCardPopup
import com.selmetec.youla.payment_services.models.dto.VasMobilePopup
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class PopupApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {
    fun getCardPopup(params: CardPopupParams): Single<VasCardPopup> {
        // The params must supply every query value through asMap, and this URL carries no other
        // query.
        val url = (apiUrlProvider.value + "payments/card_popup").toUrl(params.asMap())

        return requestManager.executeSingle(
                url.get(),
                object : TypeToken<VasCardPopup>() {},
                "data"
        )
    }

    fun getMobilePopup(params: MobilePopupParams): Single<VasMobilePopup> {
        val url = (apiUrlProvider.value + "payments/mobile_popup").toUrl(params.asMap())

        return requestManager.executeSingle(
                url.get(),
                object : TypeToken<VasMobilePopup>() {},
                "data"
        )
    }
}
