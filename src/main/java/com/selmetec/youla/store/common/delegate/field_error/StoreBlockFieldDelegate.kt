/*
 * Contract for telling the user, via view-model events, to fix field errors.
 */
package com.selmetec.youla.store.common.delegate.field_error

import com.selmetec.youla.presentation.delegate.VMEventsDelegate

interface StoreBlockFieldDelegate {

	fun postFixFieldError(vmEventDelegate: VMEventsDelegate)

}
