/*
 * Opens profile confirmation for a verify button by wrapping the given source as prevSource in the
 * init data and starting the activity from the caller's activity.
 */
package com.selmetec.youla.profileconfirmation.infoview

import android.app.Activity
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.profileconfirmation.ProfileConfirmationInitData
import com.selmetec.youla.profileconfirmation.createProfileConfirmationIntent

class DefaultVerifyActionButtonClickHandler {

    fun handle(
        activity: Activity,
        source: Source
    ) {
        activity.startActivity(
            createProfileConfirmationIntent(
                context = activity,
                initData = ProfileConfirmationInitData(
                    prevSource = source
                )
            )
        )
    }
}
