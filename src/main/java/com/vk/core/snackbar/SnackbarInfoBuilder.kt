/*
 * Gathers a title, message, icon, tap listener and an optional fragment binding, then builds a
 * VkSnackbar around a SnackbarContentView with a fixed show time of seven seconds.
 */
package com.vk.core.snackbar

import com.vk.core.view.components.snackbar.VkSnackbar
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * Builds and displays [VkSnackbar]
 */
class SnackbarInfoBuilder @JvmOverloads constructor(private val context: Context, private val isDarkTheme: Boolean = false) {

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    @DrawableRes
    private var iconId: Int? = null
    /**
     * Returns a Boolean and is handed to the VkSnackbar builder unchanged.
     */
    private var onTapListener: (() -> Boolean)? = null
    @ColorInt
    private var iconColor: Int? = null

    private var fragment: Fragment? = null

    @JvmOverloads
    fun setIcon(@DrawableRes iconId: Int, @ColorInt iconColor: Int? = null): SnackbarInfoBuilder {
        this.iconId = iconId
        this.iconColor = iconColor
        return this
    }

    fun bindToFragmentView(fragment: Fragment): SnackbarInfoBuilder {
        this.fragment = fragment
        return this
    }

    fun setMessage(message: CharSequence): SnackbarInfoBuilder {
        this.message = message
        return this
    }

    fun setOnTapListener(block: () -> Boolean): SnackbarInfoBuilder {
        onTapListener = block
        return this
    }

    fun setTitle(title: CharSequence): SnackbarInfoBuilder {
        this.title = title
        return this
    }

    fun getContext(): Context = context

    /**
     * Each call makes a new content view and a new snackbar, so one builder can create several
     * snackbars.
     */
    fun create(): VkSnackbar {
        val snackbarContent = SnackbarContentView(context)
        // A title is applied only if it was set, while the message and icon are passed on even
        // when they are null.
        title?.let { snackbarContent.setTitle(it) }
        snackbarContent.setMessage(message)
        snackbarContent.setIcon(iconId, iconColor)

        // apply keeps the chain on the VkSnackbar builder whether or not a fragment was given.
        val builder = VkSnackbar.Builder(context,isDarkTheme)
            .apply { fragment?.let { bindToFragmentView(it) } }
            .setContentView(snackbarContent)
            .setShowDuration(7000L)

        // A tap listener is attached only if one was set.
        onTapListener?.let(builder::onTapListener)

        return builder.create()
    }

    fun show(): VkSnackbar {
        return create().show()
    }
}
