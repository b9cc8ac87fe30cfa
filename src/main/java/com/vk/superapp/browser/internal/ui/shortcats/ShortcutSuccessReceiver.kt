/*
 * Broadcast receiver that shows a short toast with the vk_apps_add_to_home_success string whenever
 * a broadcast arrives.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.vk.superapp.browser.R

internal class ShortcutSuccessReceiver : BroadcastReceiver() {

    /**
     * The intent is never read, so every delivered broadcast produces the same toast.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Toast.makeText(context, R.string.vk_apps_add_to_home_success, Toast.LENGTH_SHORT).show()
    }
}
