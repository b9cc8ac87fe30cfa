/*
 * Hands out one cached OrderStatusViewHelper per role, seller or buyer, chosen by the order's
 * isSellOrder flag, and refreshes that helper with the order passed in. Two anonymous subclasses
 * decide, per status, whether the timer needs updates and which buttons to show, keyed by view id.
 * getStatus reads the helper's own stored order, which is the latest one for its role. The chat
 * and tracking buttons and the delivery choice read currentOrder and currentHasDelivery instead,
 * and every getHelper call overwrites those for both roles.
 */
package com.selmetec.youla.features.order.presentation.view

import android.content.Context
import com.selmetec.youla.R
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.ui.chat.events.ViewEvent
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem

class OrderStatusViewHelperFactory {

    /**
     * Keyed by the literal role names "seller" and "buyer", so it holds at most two helpers.
     */
    private val helpers = HashMap<String, OrderStatusViewHelper>()
    /**
     * Assigned at the start of every getHelper call, before any helper can exist, so the helpers'
     * reads of this lateinit field come after its first assignment.
     */
    private lateinit var currentOrder: OrderEntity
    private var currentHasDelivery = false

    fun getHelper(ctx: Context, o: OrderEntity, hasDelivery: Boolean): OrderStatusViewHelper {
        currentOrder = o
        currentHasDelivery = hasDelivery
        val helper = if (o.isSellOrder) {
            // The helper is created only on the first call for its role. The ctx captured here
            // is therefore that of the first call. Button contents read the order and delivery
            // flag of the latest call.
            helpers.getOrPut("seller") {
                object : OrderStatusViewHelper(ctx) {
                    /**
                     * Statuses for which the seller's timer needs updates; unlike the buyer list,
                     * this one includes 3104.
                     */
                    override fun reqUpdateTimer(): Boolean {
                        return when (getStatus()) {
                            2001, 3101, 3104, 5000, 5030, 5100, 5400,
                            1001, 1002, 1003,
                            3001, 3002, 3003, 3004 -> true
                            else -> false
                        }
                    }

                    override fun getButtonModel(): Map<Int, YAdapterItem.Button> {
                        return when (getStatus()) {
                            // Status 2001 shows only the accept-order button, with event -11.
                            2001 -> mapOf(
                                R.id.filledButton to YAdapterItem.Button(R.string.accept_order, LegacyYUIEvent.Base(-11))
                            )
                            // The chat button needs a chat entity on the factory's current order;
                            // without one, status 3001 shows no button.
                            3001 -> if (currentOrder.chatEntity != null) {
                                mapOf(
                                    R.id.filledButton to YAdapterItem.Button(
                                        R.string.chat_with_buyer,
                                        ViewEvent.NestedChatEvent(currentOrder.chatEntity as ChatEntity, currentOrder.id)
                                    )
                                )
                            } else {
                                emptyMap()
                            }
                            3101 -> mapOf(
                                R.id.filledButton to YAdapterItem.Button(
                                    R.string.show_acceptance_points,
                                    LegacyYUIEvent.Base(-22)
                                )
                            )
                            // All four statuses show the same dispute-history outline button, with
                            // event -7.
                            3003, 3004, 4005, 4006 ->
                                mapOf(
                                    R.id.outlineAccentButton to YAdapterItem.Button(
                                        R.string.disput_history,
                                        LegacyYUIEvent.Base(-7)
                                    )
                                )
                            else -> emptyMap()
                        }
                    }
                }
            }
        } else {
            helpers.getOrPut("buyer") {
                object : OrderStatusViewHelper(ctx) {
                    override fun reqUpdateTimer(): Boolean =
                        when (getStatus()) {
                            // The same timer statuses as the seller list, without 3104.
                            2001, 3101, 5000, 5030, 5100, 5400,
                            1001, 1002, 1003,
                            3001, 3002, 3003, 3004 -> true
                            else -> false
                        }

                    override fun getButtonModel(): Map<Int, YAdapterItem.Button> {
                        return when (getStatus()) {
                            // Example: status 1001 with hasDelivery true gives the choose-delivery
                            // button (event -23), and with false it gives the confirm-payment
                            // button (event -2).
                            1001, 5000 -> if (currentHasDelivery) {
                                mapOf(
                                    R.id.filledButton to YAdapterItem.Button(
                                        R.string.button_choose_delivery,
                                        LegacyYUIEvent.Base(-23)
                                    )
                                )
                            } else {
                                mapOf(
                                    R.id.filledButton to YAdapterItem.Button(
                                        R.string.button_confirm_payment,
                                        LegacyYUIEvent.Base(-2)
                                    )
                                )
                            }
                            // For 3001 and 3101 the chat button needs the current order's chat
                            // entity; otherwise the map is empty.
                            3001, 3101 -> if (currentOrder.chatEntity != null) {
                                mapOf(
                                    R.id.filledButton to YAdapterItem.Button(
                                        R.string.chat_with_seller,
                                        ViewEvent.NestedChatEvent(currentOrder.chatEntity as ChatEntity, currentOrder.id)
                                    )
                                )
                            } else {
                                emptyMap()
                            }
                            3003, 3004, 4005, 4006 -> mapOf(
                                R.id.outlineAccentButton to YAdapterItem.Button(
                                    R.string.disput_history,
                                    LegacyYUIEvent.Base(-7)
                                )
                            )
                            // Status 3002 fills two views: the accept-receiving filled button
                            // (event -5) and the open-dispute gray outline button (event -6).
                            3002 -> mapOf(
                                R.id.filledButton to YAdapterItem.Button(
                                    R.string.accept_receiving,
                                    LegacyYUIEvent.Base(-5)
                                ),
                                R.id.outlineGrayButton to YAdapterItem.Button(
                                    R.string.open_dispute,
                                    LegacyYUIEvent.Base(-6)
                                )
                            )
                            // 5350 and 5400 pass the current order's tracking URL with event -18
                            // and also offer the dispute button; 5300 gives the tracking button
                            // alone.
                            5350, 5400 -> mapOf(
                                R.id.filledButton to YAdapterItem.Button(
                                    R.string.track_departure,
                                    LegacyYUIEvent.BaseParam(-18, currentOrder.trackingUrl)
                                ),
                                R.id.outlineGrayButton to YAdapterItem.Button(
                                    R.string.open_dispute,
                                    LegacyYUIEvent.Base(-6)
                                )
                            )
                            5300 -> mapOf(
                                R.id.filledButton to YAdapterItem.Button(
                                    R.string.track_departure,
                                    LegacyYUIEvent.BaseParam(-18, currentOrder.trackingUrl)
                                )
                            )
                            else -> emptyMap()
                        }
                    }
                }
            }
        }
        // The cached helper's stored order is replaced on every call, so its status, payment and
        // timer getters follow the newest order for its role.
        return helper.apply { updateOrder(o) }
    }
}
