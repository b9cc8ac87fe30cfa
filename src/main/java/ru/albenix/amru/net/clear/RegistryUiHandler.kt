/*
 * Each invoke creates a new Handler bound to the calling thread's Looper, so it needs a thread
 * that has one.
 */
package ru.albenix.amru.net.clear

import android.os.Handler

object RegistryUiHandler : () -> Handler {
    override fun invoke(): Handler = Handler()
}
