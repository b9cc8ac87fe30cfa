// Stand-in for the verification SDK copy's missing icon handler (the host may supply icons by key).
package com.ixrevan.sns.core.data.listener

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixrevan.sns.core.R

fun interface SNSIconHandler {

    /** The icon for a key (an imageName below, or "DocType/<type>"), or null for none. */
    fun onResolveIcon(context: Context, key: String): Drawable?

    enum class SNSCommonIcons(val imageName: String) {
        ATTACHMENT("default/attachment"),
        DELETE("default/delete"),
        IMAGE("default/image"),
        MORE("default/more"),
    }

    enum class SNSResultIcons(val imageName: String) {
        SUCCESS("default/success"),
        FAILURE("default/failure"),
    }

    companion object {
        /** The result icons this copy ships; every other key has no icon. */
        val Default: SNSIconHandler = SNSIconHandler { context, key ->
            when (key) {
                SNSResultIcons.SUCCESS.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_success)
                SNSResultIcons.FAILURE.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_fatal)
                else -> null
            }
        }
    }
}
