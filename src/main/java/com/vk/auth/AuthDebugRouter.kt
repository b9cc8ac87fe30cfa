/*
 * Contract with one method, go, that acts using a supplied Android Context.
 */
package com.vk.auth

import android.content.Context

interface AuthDebugRouter {

    fun go(context: Context)

}
