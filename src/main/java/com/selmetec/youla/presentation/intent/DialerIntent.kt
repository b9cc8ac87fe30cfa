/*
 * Opens the dialer with the phone number prefilled as a tel: URI. It takes no parameters and
 * validates nothing.
 */
package com.selmetec.youla.presentation.intent

import android.content.Context
import android.content.Intent
import android.net.Uri

class DialerIntent(val phone: String) : YIntent() {

    override fun getTargetIntent(context: Context): Intent {
        val dialNumber = Uri.parse("tel:$phone")
        return Intent(Intent.ACTION_DIAL, dialNumber)
    }

    override fun fillUpAndValidateParameters() {}

}
