/*
 * Thin pass-through to PopupApi. Each method forwards its params object unchanged and returns the
 * API's Single, with no caching or mapping for card or mobile popup data.
 */
package com.selmetec.youla.payment_services.data.repository

import com.selmetec.youla.payment_services.data.api.PopupApi
import com.selmetec.youla.payment_services.models.dto.CardPopupParams
import com.selmetec.youla.payment_services.models.dto.MobilePopupParams
import com.selmetec.youla.payment_services.models.dto.VasCardPopup
import com.selmetec.youla.payment_services.models.dto.VasMobilePopup
import io.reactivex.Single
import javax.inject.Inject

class PopupRepository @Inject constructor(
    private val popupApi: PopupApi
) {

    fun getCardPopup(params: CardPopupParams): Single<VasCardPopup> =
        popupApi.getCardPopup(params)

    fun getMobilePopup(params: MobilePopupParams): Single<VasMobilePopup> =
        popupApi.getMobilePopup(params)
}
