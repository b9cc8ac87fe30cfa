// Stand-in for the maker's permission library view com.vk.permission.PermissionStubView: the placeholder shown in place of content while a permission is missing (a message, a grant button and an optional second button).
package com.vk.permission

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class PermissionStubView(context: Context) : LinearLayout(context) {

    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private val grantButton = Button(context).apply { setText(android.R.string.ok) }
    private val otherButton = Button(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(grantButton)
        addView(otherButton)
    }

    fun setMessageTextResId(resId: Int) {
        message.setText(resId)
    }

    fun setColors(colorBackground: Int, colorMessage: Int) {
        setBackgroundColor(colorBackground)
        message.setTextColor(colorMessage)
    }

    fun setGrantAccessAction(action: () -> Unit) {
        grantButton.setOnClickListener { action() }
    }

    fun setOpenOtherButtonVisibility(isVisible: Boolean) {
        otherButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOtherButtonTextResId(resId: Int) {
        otherButton.setText(resId)
    }

    fun setOpenOtherAction(action: () -> Unit) {
        otherButton.setOnClickListener { action() }
    }
}
