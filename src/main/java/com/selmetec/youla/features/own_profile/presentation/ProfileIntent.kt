/*
 * Builds the navigation intent for MyProfileActivity, passing the YAction and optional screen data
 * as parcelable parameters. withData returns the same instance so it can be chained.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.presentation.intent.YIntent

class ProfileIntent(private val action: YAction) : YIntent() {

    private var data: MyProfileScreenData? = null

    override fun fillUpAndValidateParameters() {
        params.putParcelable("yaction", action)
        // Stores null under this key when withData was never called.
        params.putParcelable("y_extra_key_screen_date", data)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, MyProfileActivity::class.java)
    }

    fun withData(data: MyProfileScreenData): ProfileIntent {
        this.data = data
        return this
    }
}
