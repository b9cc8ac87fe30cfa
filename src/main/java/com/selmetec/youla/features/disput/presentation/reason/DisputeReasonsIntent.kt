/*
 * Builds a navigation intent to DisputeReasonsActivity that carries dispute settings, plus an
 * optional order and chosen reason. Callers chain the with methods, each storing one value and
 * returning the same instance; fillUpAndValidateParameters then copies the stored values into
 * params under fixed keys.
 */
package com.selmetec.youla.features.disput.presentation.reason

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.data.model.order.DisputeReason
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.features.disput.data.DisputeSettings
import com.selmetec.youla.presentation.intent.YIntent

@StabilityInferred(parameters = 0)
class DisputeReasonsIntent: YIntent() {

	/**
	 * Must be set through withSettings before parameters are filled, otherwise the lateinit check
	 * below throws IllegalArgumentException.
	 */
	private lateinit var settings: DisputeSettings
	private var orderEntity: OrderEntity? = null
	private var selectedReason: DisputeReason? = null

	fun withSettings(settings: DisputeSettings): DisputeReasonsIntent {
		this.settings = settings

		return this
	}

	fun withOrderEntity(orderEntity: OrderEntity):DisputeReasonsIntent {
		this.orderEntity = orderEntity

		return this
	}

	fun withSelectedReason(selectedReason: DisputeReason): DisputeReasonsIntent {
		this.selectedReason = selectedReason

		return this
	}

	override fun fillUpAndValidateParameters() {
		if(!this::settings.isInitialized){
			throw IllegalArgumentException("settings is empty")
		} else {
			params.putParcelable("dispute_settings_extra_key", settings)
		}

		// Order and reason are optional; when either is null its key is left out of params
		// entirely.
		orderEntity?.let {
			params.putParcelable("order_entity_extra_key", it)
		}

		selectedReason?.let {
			params.putParcelable("dispute_reason_extra", it)
		}
	}

	override fun getTargetIntent(context: Context): Intent = Intent(context, DisputeReasonsActivity::class.java)

}
