/*
 * Turns a LotteryStatus into the landing screen's view state by choosing one of two sets of
 * localized texts from the ResourceProvider. NEED_CREATE_PRODUCT gets the create-product texts.
 * NEED_BUY_VAS, ACTIVE and WAITING_PAYMENT share the has-products texts. Both sets use the same
 * policy link string.
 */
package com.selmetec.youla.lotteryvas.landing.domain.mapper

import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingViewState
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.utils.ResourceProvider

import javax.inject.Inject

class StatusToLandingStateMapper @Inject constructor(
        private val resourceProvider: ResourceProvider
) {

    /**
     * Any status outside the four listed throws IllegalArgumentException, so callers must not pass
     * other values. A new status added to LotteryStatus without a branch here fails at runtime,
     * not at compile time.
     */
    fun map(status: LotteryStatus): LotteryLandingViewState {
        return when (status) {
            LotteryStatus.NEED_CREATE_PRODUCT -> createCreateProductState()
            LotteryStatus.NEED_BUY_VAS,
            LotteryStatus.ACTIVE,
            LotteryStatus.WAITING_PAYMENT -> createHasProductsState(status)
            else -> throw IllegalArgumentException("status should be NEED_CREATE_PRODUCT or NEED_BUY_VAS")
        }
    }

    /**
     * The status is fixed to NEED_CREATE_PRODUCT, and the third argument carries the policy link
     * from getPolicyLink.
     */
    private fun createCreateProductState(): LotteryLandingViewState {
        return LotteryLandingViewState(
                resourceProvider.getString(R.string.lotteryvas_landing_description_create_product),
                LotteryStatus.NEED_CREATE_PRODUCT,
                getPolicyLink(),
                resourceProvider.getString(R.string.lotteryvas_landing_title_create_product),
                resourceProvider.getString(R.string.lotteryvas_landing_button_create_product)
        )
    }

    /**
     * The given status is stored unchanged, so a later button click can still tell NEED_BUY_VAS,
     * ACTIVE and WAITING_PAYMENT apart although all three show the same texts.
     */
    private fun createHasProductsState(status: LotteryStatus): LotteryLandingViewState {
        return LotteryLandingViewState(
                resourceProvider.getString(R.string.lotteryvas_landing_description_has_products),
                status,
                getPolicyLink(),
                resourceProvider.getString(R.string.lotteryvas_landing_title_has_products),
                resourceProvider.getString(R.string.lotteryvas_landing_button_has_products)
        )
    }

    private fun getPolicyLink(): String {
        return resourceProvider.getString(R.string.lotteryvas_polycy_link)
    }
}
