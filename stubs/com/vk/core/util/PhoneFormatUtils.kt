// Stand-in for the VK core library's phone formatting helper (com.vk.core.util.PhoneFormatUtils; the maker's own SDK): the one libphonenumber instance of the process.
package com.vk.core.util

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

object PhoneFormatUtils {

    @Volatile
    private var phoneNumberUtil: PhoneNumberUtil? = null

    fun getPhoneNumberUtil(context: Context): PhoneNumberUtil =
        phoneNumberUtil ?: synchronized(this) {
            phoneNumberUtil ?: PhoneNumberUtil.createInstance(context.applicationContext ?: context)
                .also { phoneNumberUtil = it }
        }
}
