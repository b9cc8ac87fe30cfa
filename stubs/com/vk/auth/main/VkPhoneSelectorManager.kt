// Stand-in for the maker's sign-in SDK phone-number picker (com.vk.auth.main.VkPhoneSelectorManager): shows the system
// phone hint and reads the picked number back.
package com.vk.auth.main

import android.content.Intent

interface VkPhoneSelectorManager {

    /** Shows the picker; null when there is nothing to pick from. */
    fun showPhoneSelector(requestCode: Int, onPhoneSelected: (String) -> Unit): Unit?

    fun extractPhoneFromActivityResult(data: Intent): String?
}
