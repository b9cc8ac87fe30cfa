package com.selmetec.youla.payment_services.domain.mappers

import android.content.Intent
import javax.inject.Inject

/**
 * Packs the flags with which the tariff edit flow finishes into the result intent, and reads them
 * back for the screen that started it. A missing intent or extra reads as false.
 */
class EditTariffActivityResultMapper @Inject constructor() {

    fun buildIntentData(
        needClearBannerHash: Boolean,
        needSuccessPayPopup: Boolean,
        defer: Boolean
    ): Intent = Intent()
        .putExtra(EXTRA_NEED_CLEAR_BANNER_HASH, needClearBannerHash)
        .putExtra(EXTRA_NEED_SUCCESS_PAY_POPUP, needSuccessPayPopup)
        .putExtra(EXTRA_IS_DEFER, defer)

    fun getIsNeedClearBannerHash(data: Intent?): Boolean =
        data?.getBooleanExtra(EXTRA_NEED_CLEAR_BANNER_HASH, false) ?: false

    fun getIsNeedSuccessPayPopup(data: Intent?): Boolean =
        data?.getBooleanExtra(EXTRA_NEED_SUCCESS_PAY_POPUP, false) ?: false

    fun getIsDefer(data: Intent?): Boolean =
        data?.getBooleanExtra(EXTRA_IS_DEFER, false) ?: false

    private companion object {
        const val EXTRA_NEED_CLEAR_BANNER_HASH = "edit_tariff_need_clear_banner_hash"
        const val EXTRA_NEED_SUCCESS_PAY_POPUP = "edit_tariff_need_success_pay_popup"
        const val EXTRA_IS_DEFER = "edit_tariff_is_defer"
    }
}
