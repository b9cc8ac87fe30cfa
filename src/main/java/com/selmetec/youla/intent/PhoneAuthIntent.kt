/*
 * Extends LoginIntent so the phone authentication screen receives whatever the parent writes, plus
 * an edit-mode flag.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.auth.PhoneAuthActivity

class PhoneAuthIntent : LoginIntent() {

    private var editMode : Boolean = false
    override fun fillUpAndValidateParameters() {
        // The parent's parameters are written first. EDIT_MODE is always added and stays false
        // when withEditMode is never called.
        super.fillUpAndValidateParameters()
        params.putBoolean(ExtraKeys.EDIT_MODE, editMode)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, PhoneAuthActivity::class.java)
    }

    fun withEditMode(editMode: Boolean) : PhoneAuthIntent {
        this.editMode = editMode
        return  this
    }
}
