/*
 * A vertical layout that inflates its own status layout and looks up its four child views once,
 * during construction. Each shorter constructor passes null or 0 down to the four-argument one.
 * setStatus takes the icon from the theme helper, tinted by the status attribute, sets the title
 * and message, and then shows or hides the action button.
 */
package com.vk.pin.views.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.vkpay.pin.R

public class StatusView : LinearLayout {

    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var actionView: TextView

    public constructor(context: Context) : this(context, null)
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        orientation = VERTICAL
        // attachToRoot is true, so the children are added to this layout directly, and bindViews
        // can only find them after this inflate.
        LayoutInflater.from(context).inflate(R.layout.pin_status_view, this, true)
        // The lateinit fields are set only here, so every other method relies on this call having
        // run first.
        bindViews()
    }

    private fun bindViews() {
        iconView = findViewById(R.id.status_info_icon)
        titleView = findViewById(R.id.status_info_title)
        messageView = findViewById(R.id.status_info_message)
        actionView = findViewById(R.id.status_info_action)
    }

    private fun bindAction(action: Action?) {
        // Hiding the button when there is no action stops the button from an earlier Status
        // staying visible.
        if (action == null) {
            actionView.isVisible = false
            return
        }

        actionView.apply {
            text = action.title
            // Each call replaces the earlier listener, so a click runs only the latest action.
            setOnClickListener { onActionClick(action, it) }
            isVisible = true
        }
    }

    private fun onActionClick(action: Action, view: View) {
        action.action()
    }

    public fun setStatus(status: Status) {
        iconView.setImageDrawable(VkThemeHelperBase.getDrawable(context, status.icon, status.iconTint))
        titleView.text = status.title
        messageView.text = status.message
        bindAction(status.action)
    }
}
