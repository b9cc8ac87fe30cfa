/*
 * Holds one immutable snapshot of the add-product screen: where the item is, its category, the
 * publishing strategy and tariff, loading flags, and what the info area shows. The computed
 * properties read the server `info`, `strategy` and `tariffInfo` each time they are called, so
 * callers change only the source fields through `copy` and never keep derived values. `InfoState`
 * is a closed set of shapes for the info area: an icon block, text that leads to a landing URL or
 * a popup, or nothing.
 */
package com.selmetec.youla.product.presentation.add_product

import androidx.annotation.DrawableRes

import com.selmetec.youla.callssettings.add_product.AddProductCallSettings
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.product.domain.model.InfoEntity
import com.selmetec.youla.product.domain.model.StrategyEntity
import com.selmetec.youla.product.domain.model.TariffInfoEntity
import com.selmetec.youla.base.utils.ktx.orFalse

data class AddProductViewState(
    val location: ExtendedLocation? = null,
    val category: Category? = null,
    val strategy: StrategyEntity = StrategyEntity(StrategyEntity.Type.PUBLISH_LIST, ""),
    val tariffInfo: TariffInfoEntity? = null,
    val isLoading: Boolean = false,
    val isButtonLoading: Boolean = false,
    val infoState: InfoState = InfoState.Empty(),
    val offerText: CharSequence? = null,
    val productId: String = "",
    val callSettings: AddProductCallSettings? = null,
    val info: InfoEntity? = null,
    val defaultButtonText: String = "",
) : ViewState {
    /**
     * Falls back to `defaultButtonText` when `info` is null or its button text is null or empty,
     * so with text "" and default "Publish" the result is "Publish".
     */
    val publishButtonText: String
        get() = (info?.buttonText.orEmpty()).ifEmpty { defaultButtonText }

    val infoPopup get() = info?.detail?.popup
    val isPaid get() = info?.isPaid.orFalse()
    /**
     * Both `info` and its `detail` must be present; `info` is a `val`, so after the null check it
     * is smart-cast to non-null.
     */
    val isPublishInfoVisible get() = info != null && info.detail != null
    val isTariffDescriptionVisible get() = strategy.description.isNotEmpty()
    /**
     * A missing offer URL counts as empty, so the detail stays hidden.
     */
    val isTariffDetailVisible get() = (tariffInfo?.offerUrl ?: "").isNotEmpty()

    sealed class InfoState {
        data class Block(
            val value: CharSequence,
            @DrawableRes val iconResId: Int,
            val url: String
        ) : InfoState()

        sealed class Text(open val value: CharSequence) : InfoState() {
            data class Landing(override val value: CharSequence, val url: String) : Text(value)
            data class Popup(
                override val value: CharSequence,
                val popup: InfoEntity.DetailEntity.PopupEntity
            ) : Text(value)
        }

        // All instances are equal to each other
        class Empty : InfoState() {
            /**
             * Any two `Empty` instances are equal, so the data class equality of two states does
             * not depend on which `Empty` object each one holds.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Empty
            }

            /**
             * Hashes by class so equal `Empty` instances give the same hash code.
             */
            override fun hashCode(): Int = Empty::class.java.hashCode()
        }
    }
}
