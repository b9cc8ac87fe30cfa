/*
 * Checks and packs the inputs for launching the dispute creation screen. Settings and an order
 * entity are required. The screen also needs a reason set through asDispute, an existing dispute
 * set through asResolution, or both, and every value that is set is written. The with and as
 * setters return the same instance, so calls can be chained before the parameters are filled.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.CreateDisputActivity
import com.selmetec.youla.models.Dispute
import com.selmetec.youla.data.model.order.DisputeReason
import com.selmetec.youla.models.DisputeSettings
import com.selmetec.youla.models.entity.OrderEntity

class DisputeIntent : YIntent() {
    private var settings: DisputeSettings? = null
    private var disputeReason: DisputeReason? = null
    private var dispute: Dispute? = null
    private var orderEntity: OrderEntity? = null

    override fun fillUpAndValidateParameters() {
        // Settings are checked before the order, so when both are missing the error names the
        // settings.
        if (settings == null) {
            throw IllegalArgumentException("settings is empty")
        } else {
            params.putParcelable("dispute_settings_extra_key", settings)
        }

        if (orderEntity == null) {
            throw IllegalArgumentException("order is empty")
        } else {
            params.putParcelable("order_entity_extra_key", orderEntity)
        }

        // Either value is enough, and nothing rejects having both.
        if (dispute == null && disputeReason == null) throw IllegalArgumentException("set Dispute or DisputeReason")

        disputeReason?.let { params.putParcelable("dispute_reason_extra", it) }
        dispute?.let { params.putParcelable("dispute_extra_key", it) }
    }

    override fun getTargetIntent(context: Context): Intent? {
         return Intent(context, CreateDisputActivity::class.java)
    }

    fun withSettings(settings: DisputeSettings): DisputeIntent = this@DisputeIntent.apply {
        this@DisputeIntent.settings = settings
    }

    fun withOrderEntity(orderEntity: OrderEntity): DisputeIntent = this@DisputeIntent.apply {
        this@DisputeIntent.orderEntity = orderEntity
    }

    fun asDispute(disputeReason: DisputeReason): DisputeIntent = this@DisputeIntent.apply {
        this@DisputeIntent.disputeReason = disputeReason
    }

    fun asResolution(dispute: Dispute): DisputeIntent = this@DisputeIntent.apply {
        this@DisputeIntent.dispute = dispute
    }
}
