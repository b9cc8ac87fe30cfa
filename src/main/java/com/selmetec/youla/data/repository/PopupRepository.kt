/*
 * Passes card and mobile popup requests straight through to PopupApi with no caching or mapping,
 * so results and errors from the API reach the caller unchanged.
 */
package com.selmetec.youla.data.repository

import com.selmetec.youla.data.api.PopupApi
import com.selmetec.youla.models.dto.CardPopupParams
import com.selmetec.youla.models.dto.MobilePopupParams
import com.selmetec.youla.models.dto.VasCardPopup
import com.selmetec.youla.models.dto.VasMobilePopup
import io.reactivex.Single
import javax.inject.Inject

class PopupRepository @Inject constructor(private val api: PopupApi) {

    fun getCardPopup(params: CardPopupParams): Single<VasCardPopup> {
        return api.getCardPopup(params)
    }

    fun getMobilePopup(params: MobilePopupParams): Single<VasMobilePopup> {
        return api.getMobilePopup(params)
    }
}
