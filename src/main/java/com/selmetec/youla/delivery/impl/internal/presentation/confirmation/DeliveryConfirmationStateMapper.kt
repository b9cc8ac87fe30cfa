/*
 * Turns a DeliveryFlowState into the confirmation screen's view state: an ordered item list, a pay
 * button, a loading flag, an error dummy and a toolbar title. map is the only public entry point.
 * It decides whether content is shown and, if so, fills one buildList by calling the add* helpers
 * in a fixed order, with padding items between sections. Fixed titles, labels and footers come
 * from ResourceProvider through lazyNone holders and the get* helpers, so each is built on first
 * use and then reused. Every price string goes through costFormatter.priceFormatter.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation

import androidx.compose.ui.text.input.KeyboardType
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryFlowState
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryInfo
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryProduct
import com.selmetec.youla.delivery.impl.internal.domain.model.RecipientInfo
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationPayButton
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationViewState
import com.selmetec.youla.design_compose.utils.MaskedVisualTransformation
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import javax.inject.Inject

/**
 * emptyFactory is used only in map, to build the dummy item from couriersLoadingError; the other
 * dependencies supply strings and price or badge formatting.
 */
class DeliveryConfirmationStateMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val emptyFactory: YAdapterItemFactory,
    private val costFormatter: CostFormatter,
    private val formatter: Formatter,
) {

    /**
     * A single 16-unit padding object is shared: one mapped list can contain it several times,
     * since map and the helpers add the same instance between sections.
     */
    private val lazyPadding = lazyNone {
        DeliveryConfirmationItem.Padding(16)
    }

    private val lazyDestinationTitle = lazyNone {
        DeliveryConfirmationItem.Title(
            resourceProvider.getString(R.string.delivery_confirmation_destination_address)
        )
    }

    private val lazyCourierTypeTitle = lazyNone {
        DeliveryConfirmationItem.Title(
            resourceProvider.getString(R.string.delivery_confirmation_delivery_courier_type)
        )
    }

    private val lazyPhoneFooter = lazyNone {
        DeliveryConfirmationItem.FooterText(
            resourceProvider.getString(R.string.delivery_confirmation_phone_description)
        )
    }

    private val lazyFioFooter = lazyNone {
        DeliveryConfirmationItem.FooterText(
            resourceProvider.getString(R.string.delivery_confirmation_fio_description)
        )
    }

    private val lazyOrderTitle = lazyNone {
        DeliveryConfirmationItem.Title(
            resourceProvider.getString(R.string.delivery_confirmation_order)
        )
    }

    private val lazyRecipientTitle = lazyNone {
        DeliveryConfirmationItem.Title(
            resourceProvider.getString(R.string.delivery_confirmation_recipient)
        )
    }

    private val lazyTitleText = lazyNone {
        resourceProvider.getString(R.string.delivery_confirmation_title)
    }

    private val lazyPhoneLabel = lazyNone {
        resourceProvider.getString(R.string.delivery_confirmation_phone)
    }

    private val lazyNameLabel = lazyNone {
        resourceProvider.getString(R.string.delivery_confirmation_name)
    }

    private val lazyLastNameLabel = lazyNone {
        resourceProvider.getString(R.string.delivery_confirmation_last_name)
    }

    private val lazyMiddleNameLabel = lazyNone {
        resourceProvider.getString(R.string.delivery_confirmation_middle_name)
    }

    /**
     * These three use by-delegation, so each property is already the String, and
     * getBoxberryService, getCdekService and getDeliveryService return it without calling .value,
     * unlike the holders above.
     */
    private val lazyBoxberryService by lazyNone {
        resourceProvider.getString(R.string.delivery_service_boxberry)
    }

    private val lazyCdekService by lazyNone {
        resourceProvider.getString(R.string.delivery_service_cdek)
    }

    private val lazyDeliveryService by lazyNone {
        resourceProvider.getString(R.string.delivery_service)
    }

    /**
     * The mask has 11 placeholder positions (1+3+3+2+2), matching maxLength = 11 on the phone row,
     * so a full number fills the mask exactly.
     */
    private val phoneTransformation = MaskedVisualTransformation("+_ (___) ___-__-__")

    private fun getPadding(): DeliveryConfirmationItem.Padding {
        return lazyPadding.value
    }

    private fun getBoxberryService() = lazyBoxberryService
    private fun getCdekService() = lazyCdekService
    private fun getDeliveryService() = lazyDeliveryService
    private fun getDestinationTitle(): DeliveryConfirmationItem.Title {
        return lazyDestinationTitle.value
    }
    private fun getOrderTitle(): DeliveryConfirmationItem.Title {
        return lazyOrderTitle.value
    }
    private fun getRecipientTitle(): DeliveryConfirmationItem.Title {
        return lazyRecipientTitle.value
    }
    private fun getPhoneFooter(): DeliveryConfirmationItem.FooterText {
        return lazyPhoneFooter.value
    }
    private fun getFioFooter(): DeliveryConfirmationItem.FooterText {
        return lazyFioFooter.value
    }
    private fun getPhoneLabel() = lazyPhoneLabel.value
    private fun getNameLabel() = lazyNameLabel.value
    private fun getLastNameLabel() = lazyLastNameLabel.value
    private fun getMiddleNameLabel() = lazyMiddleNameLabel.value
    private fun getCourierTypeTitle(): DeliveryConfirmationItem.Title {
        return lazyCourierTypeTitle.value
    }
    private fun getTitleText() = lazyTitleText.value

    /**
     * The total is the delivery price plus the product's discounted price, the same sum the Price
     * item shows; for example 300 plus 2000 puts the formatted 2300 into the pay string. The
     * button is always created enabled.
     */
    private fun createPayButton(state: DeliveryFlowState): DeliveryConfirmationPayButton {
        val price = costFormatter.priceFormatter.format(state.deliveryInfo.deliveryPrice + state.product.discountedPrice, false)
        val text = resourceProvider.getString(R.string.delivery_confirmation_pay, price)
        return DeliveryConfirmationPayButton(text, true)
    }
    /**
     * Builds one Price item with three formatted strings: product (discounted price), delivery,
     * and their sum as total.
     */
    private fun addPriceItems(list: MutableList<DeliveryConfirmationItem>, data: DeliveryFlowState) {
        val price = data.deliveryInfo.deliveryPrice
        val priceItem = DeliveryConfirmationItem.Price(
            product = costFormatter.priceFormatter.format(data.product.discountedPrice, false),
            delivery = costFormatter.priceFormatter.format(price, false),
            total = costFormatter.priceFormatter.format(data.product.discountedPrice + price, false),
        )
        list.add(priceItem)
    }
    /**
     * Adds, in this order: the recipient title, one island with first, last and middle name rows,
     * the FIO footer, padding, a separate island with the phone row, and the phone footer. Each
     * row takes its key, value and error from the matching RecipientInfo field.
     */
    private fun addRecipientItems(list: MutableList<DeliveryConfirmationItem>, recipientInfo: RecipientInfo) {
        list.add(getRecipientTitle())
        val contactItems = listOf(
            DeliveryConfirmationItem.IslandItem.TextEditRow(
                key = recipientInfo.firstName.key,
                title = getNameLabel(),
                value = recipientInfo.firstName.value,
                error = recipientInfo.firstName.error
            ),
            DeliveryConfirmationItem.IslandItem.TextEditRow(
                key = recipientInfo.lastName.key,
                title = getLastNameLabel(),
                value = recipientInfo.lastName.value,
                error = recipientInfo.lastName.error
            ),
            DeliveryConfirmationItem.IslandItem.TextEditRow(
                key = recipientInfo.middleName.key,
                title = getMiddleNameLabel(),
                value = recipientInfo.middleName.value,
                error = recipientInfo.middleName.error
            ),
        )
        list.add(DeliveryConfirmationItem.Island(contactItems))
        list.add(getFioFooter())
        list.add(getPadding())
        // The stored phone is reduced to digits before display so the mask can add its own
        // symbols; for example "+7 (912) 345-67-89" becomes "79123456789", 11 digits, the row's
        // maxLength. The row also asks for the phone keyboard.
        val phoneItems = listOf(
            DeliveryConfirmationItem.IslandItem.TextEditRow(
                key = recipientInfo.phone.key,
                title = getPhoneLabel(),
                value = recipientInfo.phone.value.filter(Char::isDigit),
                error = recipientInfo.phone.error,
                maxLength = 11,
                visualTransformation = phoneTransformation,
                keyboardType = KeyboardType.Phone,
            )
        )
        list.add(DeliveryConfirmationItem.Island(phoneItems))
        list.add(getPhoneFooter())
    }
    /**
     * Inside this with block the destructured val price shadows product.price. The condition on
     * the next line still reads product.price, because the local val does not exist yet. The
     * Product item below receives the formatted string.
     */
    private fun addProductItems(list: MutableList<DeliveryConfirmationItem>, product: DeliveryProduct) = with(product) {
        // With a discount, the discounted price is shown as the price and the full price as
        // oldPrice. For example, price 1000 and discountedPrice 800 give "800" and "1000". If the
        // two are equal, oldPrice is null.
        val (price, oldPrice) = if (discountedPrice != price) {
            costFormatter.priceFormatter.format(discountedPrice, priceText) to costFormatter.priceFormatter.format(price, priceText)
        } else {
            costFormatter.priceFormatter.format(price, priceText) to null
        }
        // An empty badge string becomes null in the item below, so the item carries no discount
        // badge. A null image becomes an empty string.
        val badge = formatter.formatBadgeDiscount(discount)
        list.add(getOrderTitle())
        list.add(
            DeliveryConfirmationItem.Product(
                image = image.orEmpty(),
                price = price,
                oldPrice = oldPrice,
                title = title,
                discount = badge.takeIf(String::isNotEmpty),
            )
        )
    }
    /**
     * Always adds the destination title first, then one island holding a single ReceivingAddress.
     * The content depends on whether delivery is by courier or to a pickup point.
     */
    private fun addAddressItems(list: MutableList<DeliveryConfirmationItem>, data: DeliveryFlowState) {
        list.add(getDestinationTitle())
        // For courier delivery the title is built from street and building number. The subtitle is
        // set only when the room is not blank; otherwise it is null. Courier addresses have no
        // info line.
        val receivingAddress: DeliveryConfirmationItem.IslandItem.ReceivingAddress = when (val info = data.deliveryInfo) {
            is DeliveryInfo.CourierDeliveryInfo -> DeliveryConfirmationItem.IslandItem.ReceivingAddress(
                title = resourceProvider.getString(
                    R.string.delivery_confirmation_address_title,
                    data.recipientInfo.address.street,
                    data.recipientInfo.address.building.value
                ),
                subtitle = data.recipientInfo.address.room.value
                    .takeIf(String::isNotBlank)
                    ?.let { room ->
                        resourceProvider.getString(R.string.delivery_confirmation_address_subtitle, room)
                    },
                info = null,
            )
            is DeliveryInfo.PickupPointInfo -> {
                // With no chosen pickup point the function returns here, after the title was
                // already added. The list then has a destination title without an address island.
                val point = info.chosenPoint ?: return
                DeliveryConfirmationItem.IslandItem.ReceivingAddress(
                    title = when (point.service) {
                        is DeliveryServiceType.Unknown -> getDeliveryService()
                        DeliveryServiceType.Cdek -> getCdekService()
                        DeliveryServiceType.Boxberry -> getBoxberryService()
                    },
                    subtitle = point.address,
                    info = listOfNotNull(
                        costFormatter.priceFormatter.format(point.price, false),
                        point.deliveryTime
                    ).joinToString(", "),
                )
            }
        }

        list.add(DeliveryConfirmationItem.Island(listOf(receivingAddress)))
    }
    /**
     * Adds content only for courier delivery: padding, the courier type title, then one
     * CourierServices item. Each courierMethods entry is destructured into its type and method.
     * The subtitle joins the formatted price and deliveryTime with ", ", and checked mirrors
     * method.isSelected.
     */
    private fun addCourierServices(list: MutableList<DeliveryConfirmationItem>, data: DeliveryFlowState) {
        val info = data.deliveryInfo
        if (info is DeliveryInfo.CourierDeliveryInfo) {
            list.add(getPadding())
            list.add(getCourierTypeTitle())
            val items = info.courierMethods.map { (methodType, method) ->
                DeliveryConfirmationItem.CourierServices.CourierService(
                    type = methodType,
                    title = method.name,
                    subtitle = costFormatter.priceFormatter.format(method.price, false) + ", " + method.deliveryTime,
                    checked = method.isSelected,
                )
            }
            list.add(DeliveryConfirmationItem.CourierServices(items))
        }
    }

    /**
     * Content is shown for pickup-point delivery at once, but for courier delivery only after
     * couriers have loaded. When it is hidden, items are empty, the button is null and the toolbar
     * title is empty. isLoading and the error dummy are passed through either way, so an error
     * dummy can appear with no items.
     */
    fun map(state: DeliveryFlowState): DeliveryConfirmationViewState {
        val isVisible = state.deliveryInfo is DeliveryInfo.PickupPointInfo || state.isCouriersLoaded
        val items: List<DeliveryConfirmationItem> = if (isVisible) {
            buildList {
                // Section order on screen: address, courier services (courier only), product,
                // recipient, price, offer. One shared padding separates the sections.
                addAddressItems(this, state)
                addCourierServices(this, state)
                add(getPadding())
                addProductItems(this, state.product)
                add(getPadding())
                addRecipientItems(this, state.recipientInfo)
                add(getPadding())
                addPriceItems(this, state)
                add(getPadding())
                // The Offer item is always last, added with no data from the state.
                add(DeliveryConfirmationItem.Offer())
            }
        } else emptyList()
        return DeliveryConfirmationViewState(
            items = items,
            button = if (isVisible) createPayButton(state) else null,
            isLoading = state.isLoading,
            dummy = state.couriersLoadingError?.let { emptyFactory.getEmptyItem(it) },
            toolbarTitle = if (isVisible) getTitleText() else "",
        )
    }
}
