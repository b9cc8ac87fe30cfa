/*
 * Builds status helpers for an order screen: it picks the seller or buyer helper by isSellOrder,
 * creates it once and keeps it in cacheMap, then passes it the current order through updateOrder.
 * Each helper is an anonymous OrderStatusViewHelper. Its buttonModel maps a button view id to a
 * YAdapterItem.Button chosen by status, and its reqUpdateTimer tells whether that status needs a
 * running timer. The getters read currentOrder and currentHasDelivery from the factory when they
 * are called, not when the helper is built, so every getHelper call changes what both cached
 * helpers return.
 */
package com.selmetec.youla.views.order

import android.content.Context
import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.OrderEntity

// todo рефакторить в базовый
class OrderStatusViewHelperFactory {
    /**
     * Holds at most two entries, keyed "seller" and "buyer". Entries are never removed, so a
     * helper lives as long as the factory.
     */
    private val cacheMap = hashMapOf<String, OrderStatusViewHelper>()
    /**
     * Both cached helpers share this field, so a helper obtained earlier reports buttons for
     * whichever order the latest getHelper call stored, of either role.
     */
    private lateinit var currentOrder: OrderEntity
    private var currentHasDelivery = false

    // Helpers are cached per role; the button models read the order and delivery flag of the latest call.
    // Map keys are the view ids of the buttons (2131428184 - main button, 2131428883 / 2131428884 - secondary buttons).
    fun getHelper(ctx: Context, order: OrderEntity, hasDelivery: Boolean): OrderStatusViewHelper {
        // A helper is built only on the first request for its role, so ctx comes from that first
        // call.
        currentOrder = order
        // Both fields are set before getOrPut, so the getters, which run later, find currentOrder
        // already initialised.
        currentHasDelivery = hasDelivery
        val helper =
                if(order.isSellOrder) {
                    cacheMap.getOrPut("seller") {
                        object : OrderStatusViewHelper(ctx) {
                            override val buttonModel: Map<Int, YAdapterItem.Button> get() {
                                // status comes from the base class. Any code not listed here falls
                                // through to the empty map returned below the when.
                                when (status) {
                                    2001 -> return mapOf(2131428184 to YAdapterItem.Button(R.string.accept_order, YUIEvent.Base(-11)))
                                    // With status 3001, a product type that isChina accepts gets
                                    // the transfer button. Otherwise the chat button is shown, or
                                    // an empty map is returned when chatEntity is null.
                                    3001 -> if (Product.TYPE.isChina(currentOrder.product.type)) {
                                        return mapOf(2131428184 to YAdapterItem.Button(R.string.accept_transfer_product, YUIEvent.Base(-3)))
                                    } else {
                                        currentOrder.chatEntity?.also {
                                            return mapOf(2131428184 to YAdapterItem.Button(R.string.chat_with_buyer, YUIEvent.ChatEvent(it, currentOrder.id)))
                                        } ?: return mapOf()
                                    }
                                    3101 -> return mapOf(2131428184 to YAdapterItem.Button(R.string.show_acceptance_points, YUIEvent.Base(-22)))
                                    3003, 3004, 4005, 4006 ->
                                        return mapOf(2131428883 to YAdapterItem.Button(R.string.disput_history, YUIEvent.Base(-7)))
                                }
                                return mapOf()
                            }

                            override fun reqUpdateTimer(): Boolean {
                                // Both sets are rebuilt on every call. The seller list differs
                                // from the buyer list only by 3104, so status 3104 starts the
                                // timer for sellers but not for buyers.
                                return status in setOf(
                                        1001,
                                        1002,
                                        2001,
                                        3101,
                                        3104,
                                        5000,
                                        5030,
                                        5100,
                                        5400,
                                        5500
                                ) || status in setOf(3001,
                                        3002,
                                        3003,
                                        3004
                                )
                            }
                        }
                    }
                } else {
                    cacheMap.getOrPut("buyer") {
                        object : OrderStatusViewHelper(ctx) {
                            override val buttonModel: Map<Int, YAdapterItem.Button> get() {
                                when (status) {
                                    // Status 3002 fills two slots: the accept button under the
                                    // main id and the dispute button under the second id.
                                    3002 -> return mapOf(2131428184 to YAdapterItem.Button(R.string.accept_receiving, YUIEvent.Base(-5)), 2131428884 to YAdapterItem.Button(R.string.open_dispute, YUIEvent.Base(-6)))
                                    5300 -> return mapOf(
                                            2131428184 to YAdapterItem.Button(R.string.track_departure, YUIEvent.BaseParam(-18, currentOrder.trackingUrl)))
                                    5350, 5400 -> return mapOf(
                                            2131428184 to YAdapterItem.Button(R.string.track_departure, YUIEvent.BaseParam(-18, currentOrder.trackingUrl)),
                                            2131428884 to YAdapterItem.Button(R.string.open_dispute, YUIEvent.Base(-6)))
                                    // This choice uses the hasDelivery value of the latest call.
                                    1001, 5000 -> return if (currentHasDelivery)
                                        mapOf(2131428184 to YAdapterItem.Button(R.string.button_choose_delivery, YUIEvent.Base(-23)))
                                    else
                                        mapOf(2131428184 to YAdapterItem.Button(R.string.button_confirm_payment, YUIEvent.Base(-2)))
                                    // Unlike the seller branch, this China case puts its button
                                    // under 2131428883 and leaves the main id empty.
                                    3001, 3101 -> if (Product.TYPE.isChina(currentOrder.product.type)) {
                                        return mapOf(2131428883 to YAdapterItem.Button(R.string.prolong_process_treatment_time, YUIEvent.Base(-4)))
                                    } else {
                                        currentOrder.chatEntity?.also {
                                            return mapOf(2131428184 to YAdapterItem.Button(R.string.chat_with_seller, YUIEvent.ChatEvent(it, currentOrder.id)))
                                        } ?: return mapOf()
                                    }
                                    // These four codes get the same dispute-history button in both
                                    // roles.
                                    3003, 3004, 4005, 4006 ->
                                        return mapOf(2131428883 to YAdapterItem.Button(R.string.disput_history, YUIEvent.Base(-7)))
                                }
                                return mapOf()
                            }

                            override fun reqUpdateTimer(): Boolean {
                                return status in setOf(
                                        1001,
                                        1002,
                                        2001,
                                        3101,
                                        5000,
                                        5030,
                                        5100,
                                        5400,
                                        5500
                                ) || status in setOf(3001,
                                        3002,
                                        3003,
                                        3004
                                )
                            }
                        }
                    }
        }
        // Runs on every call, whether the helper is cached or new, so the returned helper always
        // carries this order.
        helper.updateOrder(order)
        return helper
    }
}
