/*
 * Describes, as immutable models, each kind of row on a delivery confirmation list, one subclass
 * per kind. Most carry display-ready strings. Island groups smaller IslandItem rows, and each of
 * those exposes a key.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.selmetec.youla.delivery.api.model.DeliveryServiceType

/**
 * The annotation promises Compose that instances never change after construction, so it can
 * compare them instead of always recomposing.
 */
@Immutable
sealed class DeliveryConfirmationItem {

    /**
     * Offer is a plain class with no fields, so its equals compares references and two Offer
     * instances are never equal.
     */
    class Offer : DeliveryConfirmationItem()

    data class Product(
        val image: String,
        val price: String,
        val oldPrice: String?,
        val title: String,
        val discount: String?,
    ) : DeliveryConfirmationItem()

    data class Title(
        val value: String,
    ) : DeliveryConfirmationItem()

    data class FooterText(
        val value: String,
    ) : DeliveryConfirmationItem()

    data class Padding(
        val value: Int,
    ) : DeliveryConfirmationItem()

    data class Price(
        val product: String,
        val delivery: String,
        val total: String,
    ) : DeliveryConfirmationItem()

    data class CourierServices(
        val items: List<CourierService>,
    ) : DeliveryConfirmationItem() {

        data class CourierService(
            val type: DeliveryServiceType,
            val title: String,
            val subtitle: String,
            val checked: Boolean,
        )
    }

    data class Island(
        val items: List<IslandItem>,
    ) : DeliveryConfirmationItem()

    /**
     * Subclasses override key with their own property, except ReceivingAddress, which always
     * passes the same fixed key.
     */
    sealed class IslandItem(
        open val key: String,
    ) {

        data class TextValueRow(
            override val key: String,
            val title: String,
            val value: String,
            val error: Boolean = false,
        ) : IslandItem(key)

        /**
         * Defaults give unlimited length (Int.MAX_VALUE), no visual transformation and a text
         * keyboard.
         */
        data class TextEditRow(
            override val key: String,
            val title: String,
            val value: String,
            val error: Boolean = false,
            val maxLength: Int = Int.MAX_VALUE,
            val visualTransformation: VisualTransformation = VisualTransformation.None,
            val keyboardType: KeyboardType = KeyboardType.Text,
        ) : IslandItem(key)

        data class ReceivingAddress(
            val title: String,
            val subtitle: String?,
            val info: String?,
        ) : IslandItem(key = "ReceivingAddress")
    }
}
