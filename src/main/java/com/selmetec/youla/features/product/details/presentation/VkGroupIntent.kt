/*
 * Builds a view intent that opens the VK community page for the given group id, and starts it from
 * any context.
 */
package com.selmetec.youla.features.product.details.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class VkGroupIntent(
    val groupId: String
) {

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.ru/club$groupId"))

    fun execute(context: Context) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. The flag
        // is added to the stored intent, so it stays set for later calls.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
