/*
 * Checks popup inputs: a push passes only with type 13, and a URI passes only when its popup query
 * parameter parses as an integer.
 */
package com.selmetec.youla.utils.yaction

import android.net.Uri
import com.selmetec.youla.models.YPush

class PopupPushValidator {

    fun isValid(yPush: YPush): Boolean{
        return yPush.getType() == 13
    }

    fun isValid(uri: Uri): Boolean {
        val popupId = uri.getQueryParameter("popup") ?: return false
        return try {
            Integer.parseInt(popupId)
            true
        } catch (e: NumberFormatException) {
            false
        }
    }
}
