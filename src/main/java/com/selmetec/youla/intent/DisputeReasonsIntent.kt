/*
 * Packs the inputs for launching the dispute reasons screen. Only the settings are required. The
 * order entity and a preselected reason are added when they are set and are otherwise left out. It
 * writes under the same literal keys that DisputeIntent uses.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.DisputeReasonsActivity
import com.selmetec.youla.data.model.order.DisputeReason
import com.selmetec.youla.models.DisputeSettings
import com.selmetec.youla.models.entity.OrderEntity

class DisputeReasonsIntent : YIntent() {

    private var settings: DisputeSettings? = null
    private var orderEntity: OrderEntity? = null
    private var selectedReason: DisputeReason? = null

    override fun fillUpAndValidateParameters() {
        // A missing settings object throws IllegalArgumentException before this method writes any
        // extra.
        if (settings == null) {
            throw IllegalArgumentException("settings is empty")
        } else {
            params.putParcelable("dispute_settings_extra_key", settings)
        }

        orderEntity?.let { params.putParcelable("order_entity_extra_key", it) }
        selectedReason?.let { params.putParcelable("dispute_reason_extra", it) }
    }

    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, DisputeReasonsActivity::class.java)
    }

    fun withSettings(settings: DisputeSettings): DisputeReasonsIntent = this@DisputeReasonsIntent.apply {
        this@DisputeReasonsIntent.settings = settings
    }

    fun withOrderEntity(orderEntity: OrderEntity): DisputeReasonsIntent = this@DisputeReasonsIntent.apply {
        this@DisputeReasonsIntent.orderEntity = orderEntity
    }

    fun withSelectedReason(selectedReason: DisputeReason): DisputeReasonsIntent = this@DisputeReasonsIntent.apply {
        this@DisputeReasonsIntent.selectedReason = selectedReason
    }
}
