/*
 * Loads a credit button ad through the API and converts the reply into an adapter item. A native
 * ad wins when both native ad and banner are present, and a reply with neither fails the Single.
 * Tracking pixels are picked from the statistics map by their type field, split into show and
 * click URL lists, and stored with the link in the item meta.
 */
package com.selmetec.youla.credit_button

import com.selmetec.youla.models.CreditButton
import com.selmetec.youla.models.CreditButtonPixel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.list.YAdapterItemMeta
import io.reactivex.Single
import javax.inject.Inject

class CreditButtonRepository @Inject constructor(
        private val api: CreditButtonApi
) {

    private val SHOW_PIXEL_KEY = "show"
    private val CLICK_PIXEL_KEY = "click"

    private val slotId = "<MYTARGET_SLOT_ID>"



    fun loadCreditButton(categoryId: String, price: Long): Single<YAdapterItem.CreditButtonItem> {
        return api.loadCreditButton(slotId, categoryId, price)
                .map {
                    transform(it)
                }
    }

    private fun transform(button: CreditButton): YAdapterItem.CreditButtonItem {
        return when {
            button.nativeAd != null -> {
                YAdapterItem.CreditButtonNativeItem(
                        button.nativeAd.title,
                        button.nativeAd.body,
                        button.nativeAd.icon,
                        createMeta(button.nativeAd.link, button.nativeAd.infoMessage, button.statistics)
                )
            }
            button.banner != null -> {
                YAdapterItem.CreditButtonBannerItem(
                        button.banner.src,
                        createMeta(button.banner.link, null,  button.statistics)
                )
            }
            else -> throw IllegalStateException("data not found")
        }
    }

    private fun createMeta(
            link: String?,
            message: String?,
            statistics: Map<String, CreditButtonPixel>): YAdapterItemMeta.CreditButtonMeta {
        return ( YAdapterItemMeta.CreditButtonMeta(
                link = link.orEmpty(),
                showPixelLink = getPixel(SHOW_PIXEL_KEY, statistics).map { it.url },
                clickPixelLink = getPixel(CLICK_PIXEL_KEY, statistics).map { it.url },
                infoMessage = message
            )
        )
    }


    /**
     * Map keys are ignored and only the pixel's type field is matched, so entries with other types
     * are dropped; result order follows the map's iteration order.
     */
    private fun getPixel(type: String, statistics: Map<String, CreditButtonPixel>): List<CreditButtonPixel> = statistics
            .entries
            .filter { it.value.type == type }
            .map { it.value }
}
