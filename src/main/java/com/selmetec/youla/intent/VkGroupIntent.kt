/*
 * Opens a VK group page by id with ACTION_VIEW, adding FLAG_ACTIVITY_NEW_TASK when started from a
 * non-Activity context, which Android requires.
 */
package com.selmetec.youla.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class VkGroupIntent(val groupId: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/club$groupId"))

    fun execute(context: Context) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
