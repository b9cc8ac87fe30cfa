/*
 * Builds an explicit Intent that opens StoreActivity with the store id under EXTRA_STORE_ID. An
 * optional action is attached only when one is set.
 */
package com.selmetec.youla.store.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.store.common.presentation.activity.StoreActivity

internal const val EXTRA_STORE_ID = "extra_store_id_key"

internal class StoreIntent (
	private val storeId: String,
	private var storeAction: Action? = null
): YIntent() {
	override fun getTargetIntent(context: Context): Intent {
		return Intent(context, StoreActivity::class.java).apply {
			putExtra(EXTRA_STORE_ID, storeId)
			// A null action adds no extra at all.
			storeAction?.let { putExtra("y_extra_key_by_action", it) }
		}
	}

	/**
	 * Mutates this instance and returns it for chaining; passing null removes an action set
	 * earlier.
	 */
	fun withAction(action: Action?) : StoreIntent {
		this.storeAction = action
		return this
	}

	override fun fillUpAndValidateParameters() {

	}
}
