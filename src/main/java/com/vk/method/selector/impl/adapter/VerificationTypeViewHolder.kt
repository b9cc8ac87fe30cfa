/*
 * Inflates a verification-method row and binds a VerificationType to it. The row gets an icon with
 * an optional theme tint, a title, a click handler, and either an info line or a countdown. bind
 * first disables the row and dims the icon, then re-enables it only when timeoutSeconds is zero.
 * This sets the enabled state afresh every time a recycled row is bound. A click maps the item to
 * a VerificationMethodTypes value before calling onTypeClick.
 */
package com.vk.method.selector.impl.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.formatters.DurationFormatter
import com.vk.core.util.lazyUnsafe
import com.vk.method.selector.api.MethodSelectorCallback
import com.vk.method.selector.api.MethodSelectorItem
import com.vk.method.selector.impl.R
import com.vk.method.selector.impl.mappers.mapToDomain
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.utils.VkUiUtils
import java.util.concurrent.TimeUnit

class VerificationTypeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_method_selector_type_item, parent, false)
) {

    private val icon: ImageView = itemView.findViewById(R.id.method_selector_type_image)
    private val title: TextView = itemView.findViewById(R.id.method_selector_type_title)
    private val info: TextView = itemView.findViewById(R.id.method_selector_type_info)
    private val layout: View = itemView.findViewById(R.id.method_selector_type_layout)
    /**
     * Read only in the timeout branch, for the screen-reader description.
     */
    private val durationFormatter by lazyUnsafe(::createDurationFormatter)

    fun bind(type: MethodSelectorItem.VerificationType, listener: MethodSelectorCallback?) {
        layout.isEnabled = false
        icon.alpha = VkUiUtils.resolveAlpha(layout.isEnabled)
        val colorTint = type.iconTintResource
        // A null tint clears any tint left by an earlier item this recycled holder showed.
        if (colorTint != null) {
            val color = VkThemeHelperBase.resolveColor(icon.context, colorTint)
            icon.imageTintList = ColorStateList.valueOf(color)
        } else {
            icon.imageTintList = null
        }
        icon.setImageResource(type.iconResId)
        title.text = type.title
        // This is set on every bind and replaces the earlier item's handler.
        layout.setOnClickListener { listener.dispatchTypeClick(type, it) }

        val timeoutSeconds = type.timeoutSeconds
        // While a timeout is running the method stays disabled and shows the remaining time.
        if (timeoutSeconds != 0L) {
            // Minutes count whole minutes and seconds hold the remainder. For example, 125 s gives
            // 2 and 5, and 3700 s gives 61 and 40, with no wrap into hours.
            val minutes = TimeUnit.SECONDS.toMinutes(timeoutSeconds)
            val seconds = timeoutSeconds.rem(60L)

            info.text = itemView.context.getString(R.string.vk_otp_method_selection_verification_methods_timer, minutes, seconds)
            // Screen readers get the duration from DurationFormatter instead of the
            // minutes-and-seconds timer text.
            info.contentDescription = itemView.context.getString(
                R.string.vk_otp_method_selection_verification_methods_timer_description_for_talkback,
                durationFormatter.formatForAccessibility(timeoutSeconds.toInt())
            )
        } else {
            // The row becomes enabled and fully opaque again only in this branch.
            layout.isEnabled = true
            icon.alpha = VkUiUtils.resolveAlpha(layout.isEnabled)
            info.text = type.info
            info.contentDescription = type.descriptionForTalkback
        }
    }

    private fun MethodSelectorCallback?.dispatchTypeClick(type: MethodSelectorItem.VerificationType, view: View?) {
        this?.onTypeClick(type.mapToDomain())
    }

    private fun createDurationFormatter() = DurationFormatter(itemView.context)
}
