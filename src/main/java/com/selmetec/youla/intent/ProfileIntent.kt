/*
 * Opens MyProfileActivity with a required YAction from the constructor and optional screen data
 * set via withData.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.user.MyProfileActivity
import com.selmetec.youla.vm.MyProfileScreenData

class ProfileIntent(private val action: YAction) : YIntent() {
    private var data: MyProfileScreenData? = null

    fun withData(data: MyProfileScreenData): ProfileIntent {
        this.data = data
        return this
    }

    override fun fillUpAndValidateParameters() {
        params.putParcelable("yaction", action)
        // Unlike the action, data is not null-checked. When withData was not called, SCREEN_DATA
        // is stored with a null value.
        params.putParcelable(ExtraKeys.SCREEN_DATA, data)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, MyProfileActivity::class.java)
    }
}
