/*
 * Builds the intent for PhoneUsedActivity by handing construction to PhoneUsedActivity.getInstance
 * instead of filling params.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.auth.PhoneUsedActivity
import com.selmetec.youla.models.auth.PhoneVerifyInfo

class PhoneUsedIntent : YIntent(){
    private lateinit var phoneVerifyInfo: PhoneVerifyInfo
    private lateinit var phone: String

    override fun fillUpAndValidateParameters() {}

    /**
     * Both withPhoneVerifyInfo and withPhone must be called before this. Reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    override fun getTargetIntent(context: Context): Intent {
        return PhoneUsedActivity.getInstance(context, phoneVerifyInfo, phone)
    }

    fun withPhoneVerifyInfo(phoneVerifyInfo: PhoneVerifyInfo) : PhoneUsedIntent {
        this.phoneVerifyInfo = phoneVerifyInfo
        return this
    }

    fun withPhone(phone: String) : PhoneUsedIntent {
        this.phone = phone
        return this
    }
}
