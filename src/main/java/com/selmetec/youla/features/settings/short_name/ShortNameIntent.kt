/*
 * Wraps a local UserEntity into an Intent that opens ShortNameEditorActivity.
 */
package com.selmetec.youla.features.settings.short_name

import android.content.Context
import android.content.Intent

import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.presentation.intent.YIntent

class ShortNameIntent(
    private val localUser: UserEntity
) : YIntent() {
    override fun getTargetIntent(context: Context): Intent =
        Intent(context, ShortNameEditorActivity::class.java)

    override fun fillUpAndValidateParameters() {
        // This key must match the one ShortNameVm.init reads, or init throws.
        params.putParcelable("local_user_intent_key", localUser)
    }

}
