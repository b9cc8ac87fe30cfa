/*
 * Holds the add-product screen's immutable state, with defaults so a new screen starts empty and
 * changes are made through copy. The computed properties read info, strategy and tariffInfo on
 * each access, so they always match the stored fields and need no separate update. InfoState
 * offers three cases: nothing, text that leads to a landing page or a popup, or a block with an
 * icon and url.
 */
package com.selmetec.youla.features.product.add_product.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettings
import com.selmetec.youla.features.product.details.domain.model.InfoEntity
import com.selmetec.youla.features.product.details.domain.model.StrategyEntity
import com.selmetec.youla.features.product.details.domain.model.TariffInfoEntity
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.ViewState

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
     * Null when info, its detail or the popup is missing.
     */
    val infoPopup: InfoEntity.DetailEntity.PopupEntity?
        get() = info?.detail?.popup
    /**
     * Falls back to defaultButtonText when info is null or its buttonText is empty; for example,
     * an empty buttonText with a default of "Publish" gives "Publish".
     */
    val publishButtonText: String
        get() = info?.buttonText.orEmpty().ifEmpty { defaultButtonText }
    /**
     * Because info may be null, the value goes through orFalse.
     */
    val isPaid: Boolean
        get() = info?.isPaid.orFalse()
    /**
     * True whenever info has a detail, even when that detail has no popup.
     */
    val isPublishInfoVisible: Boolean
        get() = info?.detail != null
    /**
     * The default strategy has an empty description, so this stays false until a strategy with
     * text is set.
     */
    val isTariffDescriptionVisible: Boolean
        get() = strategy.description.isNotEmpty()
    /**
     * A null tariffInfo or a null offerUrl both count as an empty string, which hides the detail.
     */
    val isTariffDetailVisible: Boolean
        get() = (tariffInfo?.offerUrl ?: "").isNotEmpty()

    sealed class InfoState {
        class Empty : InfoState() {
            /**
             * Empty is not a data class, so equals is overridden to make every Empty instance
             * equal; otherwise two states each built with a fresh InfoState.Empty() would compare
             * unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Empty
            }

            /**
             * The hash comes from the class object, so all equal Empty instances share one hash.
             */
            override fun hashCode(): Int = Empty::class.java.hashCode()
        }

        // value is open so each data subclass can redeclare it as its own constructor property,
        // which puts it into that subclass's equals and hashCode.
        sealed class Text(open val value: CharSequence) : InfoState() {
            data class Landing(
                override val value: CharSequence,
                val url: String
            ) : Text(value)

            data class Popup(
                override val value: CharSequence,
                val popup: InfoEntity.DetailEntity.PopupEntity
            ) : Text(value)
        }

        data class Block(
            val value: CharSequence,
            @DrawableRes
            val iconResId: Int,
            val url: String
        ) : InfoState()
    }
}
