/*
 * Builds the state and adapter rows of an order screen from an order, its deliveries and the
 * user's cards. createOrderState works out whether the order can be cancelled, builds the rows
 * through createOrderItems and wraps them with summary flags in an OrderState. createErrorState
 * reuses such a state with an error attached. Row blocks are opened and closed with GroupTitle
 * items, and clickable rows carry LegacyYUIEvent ids -20, -21 and -22. mapCancelReasons separately
 * turns cancel reasons into tappable text rows.
 */
package com.selmetec.youla.activities.order

import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.models.OrderCancelReason
import com.selmetec.youla.models.OrderContract
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.bank_cards.UserCard
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.order.OrderState
import com.selmetec.youla.models.order.OrderStatusViewData
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ScreenUtils
import javax.inject.Inject

class OrderScreenFabric @Inject constructor(private val resourceProvider: ResourceProvider) {
    /**
     * Resolved once at construction; shown when there is no withdrawal card.
     */
    private val specifyCard = resourceProvider.getString(R.string.specify_card)
    private lateinit var orderItemCache: ArrayList<YAdapterItem>

    fun mapCancelReasons(reasons: List<OrderCancelReason>): List<YAdapterItem.TextContainer> {
        // Pixel sizes are computed once and shared by every row.
        val horizontalMargin = ScreenUtils.dpToPx(16)
        val verticalMargin = ScreenUtils.dpToPx(12)
        val textSize = ScreenUtils.spToPx(16f)

        return reasons.map {
            // The event holds the reason code and title, so a click identifies which reason was
            // picked.
            YAdapterItem.TextContainer(
                    text = it.title,
                    textColor = R.color.gray_33,
                    textSize = textSize.toFloat(),
                    textTopMargin = verticalMargin,
                    textLeftMargin = horizontalMargin,
                    textRightMargin = horizontalMargin,
                    textBottomMargin = verticalMargin,
                    event = YUIEvent.BaseParam(it.code, it.title))
        }
    }

    fun createOrderState(
            pair: Pair<OrderEntity, List<Delivery>>,
            list: List<UserCard>,
            choosedDelivery: Delivery?
    ): OrderState {
        val orderEntity = pair.first
        // Sell orders can be cancelled only in statuses 1001, 1002 and 2001. Buy orders can also
        // be cancelled in 3001, 3101, 5000, 5100 and 5030. So status 3001 gives false for a sell
        // order and true for a buy order.
        val isCancelable =
                ((orderEntity.isSellOrder && orderEntity.status == 1001)
                        || (orderEntity.isSellOrder && orderEntity.status == 1002)
                        || (orderEntity.isSellOrder && orderEntity.status == 2001)
                        || (!orderEntity.isSellOrder && orderEntity.status == 1001)
                        || (!orderEntity.isSellOrder && orderEntity.status == 1002)
                        || (!orderEntity.isSellOrder && orderEntity.status == 2001)
                        || (!orderEntity.isSellOrder && orderEntity.status == 3001)
                        || (!orderEntity.isSellOrder && orderEntity.status == 3101)
                        || (!orderEntity.isSellOrder && orderEntity.status == 5000)
                        || (!orderEntity.isSellOrder && orderEntity.status == 5100)
                        || (!orderEntity.isSellOrder && orderEntity.status == 5030))

        val orderItems = createOrderItems(pair, list)
        // Flags whether any card allows withdrawal and whether at least one delivery came with the
        // order.
        val data = OrderStatusViewData(
                orderEntity,
                list.any { it.isWithDrawal },
                !pair.second.isNullOrEmpty())

        // The last flag is true while no delivery has been chosen.
        return OrderState(
                orderEntity,
                orderItems,
                data,
                isCancelable,
                choosedDelivery == null)
    }

    fun createErrorState(cachedState: OrderState, throwable: Throwable): OrderState {
        // Only the throwable changes; the rows and flags of the cached state are kept.
        return cachedState.copy(throwable = throwable)
    }

    private fun createOrderItems(
            data: Pair<OrderEntity, List<Delivery>>,
            cardList: List<UserCard>
    ): List<YAdapterItem> {
        val itemArrayList = arrayListOf<YAdapterItem>()
        val order = data.first

        // China-product orders take their own branch and return early. They get no card block,
        // skip createDeliveryItems and leave orderItemCache unchanged.
        if (Product.TYPE.isChina(order.product.type)) {
            itemArrayList.add(YAdapterItem.GroupTitle())
            // Any status not listed leaves only the opening GroupTitle in the list.
            when (order.status) {
                5000,
                5030,
                5100,
                5150,
                5200,
                5300,
                5350,
                5400,
                5500,
                5600,
                5700 -> {
                    val delivery = order.delivery
                    val deliveryTitle = order.deliveryTitle
                    val deliveryText = order.deliveryText
                    val deliveryIcon = resourceProvider.getDrawable(R.drawable.icon_shipping_24)

                    itemArrayList.add(YAdapterItem.BaseRow(
                            title = deliveryTitle,
                            description = deliveryText,
                            icon = deliveryIcon,
                            useBottomDivider = true
                    ))

                    // The change-data row appears only in 5000, 5030 and 5100 and only when the
                    // order has a delivery. In 5200, for example, the delivery row is shown
                    // without it.
                    if (delivery != null && (order.status == 5000 || order.status == 5100 || order.status == 5030)) {
                        val updateTitle = resourceProvider.getString(R.string.change_data)
                        val deliveryNotNull = delivery!!
                        val orderId = order.product.id

                        // The row carries the change-data id (-20); the screen reads the delivery and
                        // the product id of this order when it is clicked.
                        val event = LegacyYUIEvent.Base(-20)

                        itemArrayList.add(YAdapterItem.BaseRow(
                                title = updateTitle,
                                showArrow = true,
                                eventAction = event
                        ))
                    }

                    itemArrayList.add(YAdapterItem.GroupTitle())
                }
            }

            return itemArrayList
        }

        // Unfinished sell orders get a card block unless they are cancelled. Every other order
        // goes straight to the delivery rows.
        if (order.isSellOrder && !Product.TYPE.isChina(order.product.type) && !OrderContract.isFinishedStatus(order.status)) {
            if (!OrderContract.isCancelledStatus(order.status)) {
                itemArrayList.add(YAdapterItem.GroupTitle())
                // The first card allowing withdrawal is used. With none, createCardItem falls back
                // to specifyCard.
                val card = cardList.firstOrNull { it.isWithDrawal }
                itemArrayList.add(createCardItem(card, order))
            }

            createDeliveryItems(itemArrayList, data.second, order)
        } else {
            createDeliveryItems(itemArrayList, data.second, order)
        }

        orderItemCache = itemArrayList
        return itemArrayList
    }

    private fun createCardItem(userCard: UserCard?, order: OrderEntity): YAdapterItem.CardBlockItem {
        val cardDesc: String
        val logo: String?

        if (userCard != null) {
            // Vendor name and card mask, joined by one space.
            cardDesc = userCard.vendorName + " " + userCard.mask
            logo = userCard.vendorIcon?.and
        } else {
            cardDesc = specifyCard
            logo = null
        }

        return YAdapterItem.CardBlockItem(iconURL = logo, vendorNameWithMask = cardDesc, description = order.cardDescription, topSeparator = true, bottomSeparator = true)
    }

    private fun createDeliveryItems(
            items: ArrayList<YAdapterItem>,
            deliveries: List<Delivery>,
            order: OrderEntity
    ): ArrayList<YAdapterItem> {
        // With several deliveries only an opening GroupTitle is added. The rows below are built
        // only for one delivery or none.
        if (deliveries.size > 1) {
            items.add(YAdapterItem.GroupTitle())
        }
        else {
            items.add(YAdapterItem.GroupTitle())

            val deliveryTitle = order.deliveryTitle
            val deliveryText = order.deliveryText
            val deliveryIcon = resourceProvider.getDrawable(R.drawable.icon_shipping_24)

            items.add(YAdapterItem.BaseRow(
                    title = deliveryTitle,
                    description = deliveryText,
                    icon = deliveryIcon,
                    useBottomDivider = true))

            if (OrderContract.isTransferStatus(order.status)) {
                val transferNumber = order.transferNumber

                // The number row needs both a transfer status and a non-empty transfer number.
                if (!transferNumber.isNullOrEmpty()) {

                    val label = resourceProvider.getString(R.string.number_of_departure)
                    val value = order.transferNumber

                    items.add(YAdapterItem.LabelText(label = label, text = value))
                }
            }

            order.delivery?.also { delivery ->
                when {
                    // Mode 1 adds its own closing GroupTitle and returns at once, skipping the
                    // delivery info row and the closing title below.
                    delivery.mode == 1 -> {
                        items.add(YAdapterItem.GroupTitle())

                        return items
                    }
                    // In any other mode, sell orders get the acceptance points row (-22) ahead of
                    // the delivery info row (-21).
                    order.isSellOrder -> {
                        val rowTitle = resourceProvider.getString(R.string.good_acceptance_points)
                        val rowEvent = LegacyYUIEvent.Base(-22)

                        items.add(YAdapterItem.BaseRow(title = rowTitle, showArrow = true, eventAction = rowEvent))
                    }
                }

                val rowTitle = resourceProvider.getString(R.string.delivery_info)
                val rowEvent = LegacyYUIEvent.Base(-21)

                items.add(YAdapterItem.BaseRow(title = rowTitle, showArrow = true, eventAction = rowEvent))
            }

            // Closes the block. An order without a delivery ends here, after the delivery row and
            // any transfer number.
            items.add(YAdapterItem.GroupTitle())
        }

        // Returns the list that was passed in, now extended.
        return items
    }
}
