/*
 * Collects the dispute-creation arguments through chained setters and targets
 * CreateDisputActivity. When fillUpAndValidateParameters runs, it checks that the required
 * settings and order are present, then writes every non-null value into params under fixed string
 * keys.
 */
package com.selmetec.youla.features.disput.presentation.create

import android.content.Context
import android.content.Intent
import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.data.model.order.DisputeReason
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.features.disput.data.DisputeSettings
import com.selmetec.youla.presentation.intent.YIntent

class DisputeIntent : YIntent() {

    /**
     * Settings and order are both required, while the reason and the dispute are optional extras.
     */
    private var settings: DisputeSettings? = null
    private var orderEntity: OrderEntity? = null
    private var dispute: Dispute? = null
    private var disputeReason: DisputeReason? = null

    fun withSettings(settings: DisputeSettings): DisputeIntent {
        this.settings = settings
        return this
    }

    fun withOrderEntity(orderEntity: OrderEntity): DisputeIntent {
        this.orderEntity = orderEntity
        return this
    }

    /**
     * asDispute and asResolution set separate fields, so calling both puts both extras into
     * params.
     */
    fun asDispute(disputeReason: DisputeReason): DisputeIntent {
        this.disputeReason = disputeReason
        return this
    }

    fun asResolution(dispute: Dispute): DisputeIntent {
        this.dispute = dispute
        return this
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, CreateDisputActivity::class.java)
    }

    /**
     * A missing settings or order throws IllegalArgumentException before anything is written. The
     * two optional extras are added only when they are non-null, so the receiver must allow those
     * keys to be absent.
     */
    override fun fillUpAndValidateParameters() {
        if (settings == null) {
            throw IllegalArgumentException("settings is empty")
        }

        if (orderEntity == null) {
            throw IllegalArgumentException("order is empty")
        }

        params.putParcelable("dispute_settings_extra_key", settings)
        params.putParcelable("order_entity_extra_key", orderEntity)
        disputeReason?.let { params.putParcelable("dispute_reason_extra", it) }
        dispute?.let { params.putParcelable("dispute_extra_key", it) }
    }
}
