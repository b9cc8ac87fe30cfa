/*
 * Opens ShortNameEditorActivity for the given LocalUser. The user comes from the constructor and
 * is written under the literal key local_user_intent_key, so no validation step can fail.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.short_name.ShortNameEditorActivity
import com.selmetec.youla.models.LocalUser

class ShortNameIntent(private val user: LocalUser) : YIntent() {

    override fun fillUpAndValidateParameters() {
        params.putParcelable("local_user_intent_key", user)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, ShortNameEditorActivity::class.java)
    }
}
