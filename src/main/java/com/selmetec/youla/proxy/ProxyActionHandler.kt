/*
 * Extends ActionHandler with a way to pass a deep-link intent on to the main flow.
 */
package com.selmetec.youla.proxy

import android.content.Intent
import com.selmetec.youla.actions.ActionHandler

interface ProxyActionHandler : ActionHandler {

    fun redirectDeepLinkToMain(intent: Intent)
}
