/*
 * Builds the order screen's OrderState from an order, its delivery count and the user's cards.
 * createOrderState decides whether the cancel button shows and builds the list through
 * createItems, which may add a payout card block for sell orders and then hands off to
 * addDeliveryItems for the delivery section. Rows go in order into one mutable list, which is
 * returned and also kept in orderItemCache. createErrorState reuses an earlier state and only
 * attaches the error.
 */
package com.selmetec.youla.features.order.presentation

import com.selmetec.youla.R
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.order.data.OrderContract
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem.BaseRow
import com.selmetec.youla.presentation.model.YAdapterItem.CardBlockItem
import com.selmetec.youla.presentation.model.YAdapterItem.GroupTitle
import javax.inject.Inject

class OrderScreenFabric @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Resolved once at construction and used as the card text when no withdrawal card exists.
     */
    private val specifyCardText = resourceProvider.getString(R.string.specify_card)
    val cancelStatusSet by lazy { createCancelStatusSet() }
    /**
     * Set by createItems to the latest list; being lateinit, it has no value before the first
     * build.
     */
    private lateinit var orderItemCache: ArrayList<YAdapterItem>

    // Statuses for which the delivery row is not shown
    private fun createCancelStatusSet(): Set<Int> = setOf(1, 2, 3, 4, 5, 6, 7, 8, 9)

    /**
     * With a null card the icon is null and the text is specifyCardText; otherwise the text is
     * vendor name and mask joined by one space.
     */
    private fun createCardBlockItem(
        userCard: UserCard?,
        order: OrderEntity
    ): CardBlockItem = CardBlockItem(
        iconURL = userCard?.vendorIcon?.and,
        vendorNameWithMask = if (userCard != null) {
            userCard.vendorName + " " + userCard.mask
        } else {
            specifyCardText
        },
        description = order.cardDescription,
        topSeparator = true,
        bottomSeparator = true
    )

    /**
     * Appends the delivery section to items and returns that same list. Counts above 1 add only
     * one GroupTitle, while zero and one take the detailed branch. Example: one delivery, a status
     * outside cancelStatusSet and a null delivery give title, delivery row, title.
     */
    private fun addDeliveryItems(
        items: ArrayList<YAdapterItem>,
        deliveriesCount: Int,
        order: OrderEntity
    ): ArrayList<YAdapterItem> {
        if (deliveriesCount > 1) {
            items += GroupTitle()
        } else {
            items += GroupTitle()
            if (!cancelStatusSet.contains(order.status)) {
                items += BaseRow(
                    title = order.deliveryTitle,
                    description = order.deliveryText,
                    icon = resourceProvider.getDrawable(R.drawable.ic_delivery_24),
                    showArrow = true
                )
            }
            // A null delivery skips the info rows but still reaches the closing title below.
            order.delivery?.let {
                // Mode 1 gets no info rows and only a single closing title
                if (it.mode == 1) {
                    items += GroupTitle()
                    // Non-local return out of addDeliveryItems, so the final title is skipped and
                    // the one above replaces it.
                    return items
                }
                if (order.isSellOrder) {
                    items += BaseRow(
                        title = resourceProvider.getString(R.string.good_acceptance_points),
                        showArrow = true,
                        eventAction = LegacyYUIEvent.Base(-22)
                    )
                }
                items += BaseRow(
                    title = resourceProvider.getString(com.selmetec.youla.delivery.impl.R.string.delivery_info),
                    showArrow = true,
                    eventAction = LegacyYUIEvent.Base(-21)
                )
            }
            items += GroupTitle()
        }
        return items
    }

    private fun createItems(
        order: OrderEntity,
        deliveriesCount: Int,
        cardList: List<UserCard>
    ): List<YAdapterItem> {
        val items = arrayListOf<YAdapterItem>()
        return when {
            // Sell orders not in a finished status get a card block unless cancelled; every other
            // order gets only the delivery section.
            order.isSellOrder && !OrderContract.isFinishedStatus(order.status) -> {
                if (!OrderContract.isCancelledStatus(order.status)) {
                    items += GroupTitle()
                    items += createCardBlockItem(
                        userCard = cardList.firstOrNull { it.isWithDrawal },
                        order = order
                    )
                }
                addDeliveryItems(items, deliveriesCount, order)
            }
            else -> addDeliveryItems(items, deliveriesCount, order)

        }.also {
            // Each call overwrites the previously kept list.
            orderItemCache = it
        }
    }

    fun createOrderState(
        order: OrderEntity,
        deliveriesCount: Int,
        list: List<UserCard>,
        hasChoosedDelivery: Boolean
    ): OrderState {
        // Sell orders allow cancel in four statuses, and buy orders in those four plus five more.
        // Example: a sell order in 3001 gets false, while a buy order in 3001 gets true.
        val isShowCancelBtn = when {
            order.isSellOrder && order.status == 1001 -> true
            order.isSellOrder && order.status == 1002 -> true
            order.isSellOrder && order.status == 1003 -> true
            order.isSellOrder && order.status == 2001 -> true

            !order.isSellOrder && order.status == 1001 -> true
            !order.isSellOrder && order.status == 1002 -> true
            !order.isSellOrder && order.status == 1003 -> true
            !order.isSellOrder && order.status == 2001 -> true
            !order.isSellOrder && order.status == 3001 -> true
            !order.isSellOrder && order.status == 3101 -> true
            !order.isSellOrder && order.status == 5000 -> true
            !order.isSellOrder && order.status == 5100 -> true
            !order.isSellOrder && order.status == 5030 -> true
            else -> false
        }
        // The withdrawal flag is true if any card has isWithDrawal. hasDelivery needs at least one
        // delivery, and the list needs updating only while no delivery has been chosen.
        return OrderState(
            order = order,
            listItems = createItems(order, deliveriesCount, list),
            orderStatusViewData = OrderStatusViewData(
                order,
                list.any { it.isWithDrawal },
                hasDelivery = deliveriesCount > 0
            ),
            isShowCancelBtn = isShowCancelBtn,
            isNeedUpdateListItems = !hasChoosedDelivery
        )
    }

    /**
     * Keeps the cached list, order and flags and replaces only throwable.
     */
    fun createErrorState(cachedState: OrderState, throwable: Throwable): OrderState =
        cachedState.copy(throwable = throwable)

}
