/*
 * Builds an intent that opens the phone dialer for a number. It needs no extras, so parameter
 * filling does nothing.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import android.net.Uri

class DialerIntent(private val phone: String) : YIntent() {

    override fun fillUpAndValidateParameters() = Unit

    override fun getTargetIntent(context: Context): Intent {
        return Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"));
    }
}
