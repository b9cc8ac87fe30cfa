/*
 * Turns a product entity into the adapter item for the delivery block, and as an RxJava Function
 * it can be used directly in a map step. Delivery texts go through buildListMessage, which splits
 * them on bold markers into (font, fragment) pairs. buildText then turns those pairs into a styled
 * SpannableStringBuilder. A product without delivery texts maps to a default DeliveryBlockItem.
 */
package com.selmetec.youla.delivery

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.span.SpannableBuilder

import io.reactivex.functions.Function

import javax.inject.Inject

class DeliveryAdapterItemMapper
@Inject constructor(
        private val resourceProvider: ResourceProvider
) : Function<ProductEntity, YAdapterItem.DeliveryBlockItem> {

    private val OPEN_SYMBOL = "<b>"
    private val CLOSE_SYMBOL = "</b>"
    // Resolved once, when the mapper is constructed, through the injected resourceProvider; it is
    // used as the font family for bold fragments.
    private val ROBOTO_MEDIUM = resourceProvider.getString(R.string.roboto_medium)

    override fun apply(productEntity: ProductEntity): YAdapterItem.DeliveryBlockItem {
        // When deliveryTexts is null the let block is skipped, and the elvis branch returns an
        // item built with all defaults.
        return productEntity.deliveryTexts?.let {
            YAdapterItem.DeliveryBlockItem(
                    switchOnText = buildText(it.textDeliveryEnabled),
                    switchOffText = buildText(if (productEntity.isDeliveryBlock) it.textDeliveryUnavailable else it.textDeliveryDisabled),
                    linkOn = Pair(it.linkNameDeliveryEnabled, it.linkDeliveryEnabled),
                    linkOff = Pair(it.linkNameDeliveryDisabled, it.linkDeliveryDisabled),
                    isVisible = productEntity.isDeliveryVisible,
                    isBlocked = productEntity.isDeliveryBlock,
                    isChecked = productEntity.isDeliveryEnabled,
                    switchOnLogoColor = R.color.green,
                    switchOffLogoColor = R.color.secondary_text,
                    switchOnDrawable = R.drawable.ic_delivery_on,
                    switchOffDrawable = R.drawable.ic_delivery_off_gray
            )
        }?: YAdapterItem.DeliveryBlockItem()

    }

    private fun buildText(text: String): SpannableStringBuilder {
        return SpannableBuilder().also { builder ->
            buildListMessage(text).forEach {
                // A non-empty font marks a bold fragment, which gets the medium typeface and
                // primary text colour. Plain fragments only get the secondary text colour.
                if (it.first.isNotEmpty()) {
                    builder.append(it.second, TypefaceSpan(it.first), ForegroundColorSpan(resourceProvider.getColor(R.color.primary_text)))
                } else {
                    builder.append(it.second, ForegroundColorSpan(resourceProvider.getColor(R.color.secondary_text)))
                }
            }
        }.build()
    }

    // Splits text into (font family, fragment) pairs; fragments inside <b>...</b> get the medium font
    private fun buildListMessage(text: String): MutableList<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        // Without any closing marker, the whole text becomes one plain fragment.
        if (text.contains(CLOSE_SYMBOL)) {
            val splitBySlashB = text.split(CLOSE_SYMBOL)
            splitBySlashB.forEach { outerSplit ->
                if (outerSplit.contains(OPEN_SYMBOL)) {
                    // The piece at index 0 lies before the opening marker, so it stays plain; the
                    // piece after the marker gets the medium font. For example, "a <b>b</b> c"
                    // splits into "a <b>b" and " c". These give ("", "a "), (medium, "b") and ("",
                    // " c").
                    outerSplit.split(OPEN_SYMBOL).forEachIndexed { index: Int, innerSplit: String ->
                        if (innerSplit.isNotEmpty()) {
                            result.add(Pair(if (index == 0) "" else ROBOTO_MEDIUM, innerSplit))
                        }
                    }
                } else {
                    result.add(Pair("", outerSplit))
                }
            }
        } else {
            result.add(Pair("", text))
        }
        return result
    }

}
