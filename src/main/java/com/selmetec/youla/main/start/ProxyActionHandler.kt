/*
 * An ActionHandler that can also redirect a deep-link intent to the main screen.
 */
package com.selmetec.youla.main.start

import android.content.Intent
import com.selmetec.youla.base.action.api.ActionHandler

interface ProxyActionHandler : ActionHandler {
    fun redirectDeepLinkToMain(intent: Intent)
}
