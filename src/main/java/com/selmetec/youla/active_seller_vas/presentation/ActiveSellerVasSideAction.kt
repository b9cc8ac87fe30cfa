/*
 * Loading, loaded and failed states of the promotion data. The loaded state carries the promotion,
 * its texts and an optional banner text.
 */
package com.selmetec.youla.active_seller_vas.presentation

import com.selmetec.youla.active_seller_vas.domain.models.ActiveSellerVasPromotion
import com.selmetec.youla.texts.api.data.model.PromotionsTexts

sealed class ActiveSellerVasSideAction: ActiveSellerVasAction() {
    class Loading : ActiveSellerVasSideAction()
    class Loaded(val data: ActiveSellerVasPromotion,  val texts: PromotionsTexts, val bannerText: String?) : ActiveSellerVasSideAction()
    class Error(val throwable: Throwable) : ActiveSellerVasSideAction()
}
