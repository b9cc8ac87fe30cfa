/*
 * Implements StoreBlockFieldDelegate by posting a toast with a string resource that asks the user
 * to fix moderation errors before saving.
 */
package com.selmetec.youla.store.common.delegate.field_error

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.store.R
import javax.inject.Inject

class StoreBlockFieldDelegateImpl @Inject constructor(
	private val resourceProvider: ResourceProvider
) : StoreBlockFieldDelegate {

	/**
	 * Each call posts a fresh Toast through the given delegate, and repeated calls are not
	 * deduplicated here.
	 */
	override fun postFixFieldError(vmEventDelegate: VMEventsDelegate) {
		vmEventDelegate.postEvent(
			Toast(resourceProvider.getString(R.string.store_edit_need_fix_moderation_error_before_save))
		)
	}

}
