/*
 * Builds the launch intent for PhoneAuthActivity and always stores a PhoneAuthMode in the extras:
 * Edit when withEditMode(true) was called before filling, otherwise Auth.
 */
package com.selmetec.youla.features.auth.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.auth.model.PhoneAuthMode

class PhoneAuthIntent : LoginIntent() {
	private var editMode = false

	override fun fillUpAndValidateParameters() {
		fillUpAndValidateParametersForDescendant()
		params.putParcelable("y_extra_key_edit_mode",
				if (editMode) PhoneAuthMode.Edit else PhoneAuthMode.Auth)
	}

	override fun getTargetIntent(context: Context) =
			Intent(context, PhoneAuthActivity::class.java)

	fun withEditMode(editMode: Boolean): PhoneAuthIntent {
		this.editMode = editMode
		return this
	}
}
