// Stand-in for the maker's core UI modal sheet (com.vk.core.ui.bottomsheet.ModalBottomSheet): the dialog fragment that shows a
// ModalBottomSheetDialog filled by a ModalController from the settings its Builder collects.
package com.vk.core.ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.bottomsheet.internal.ContentSnapStrategy
import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior
import com.vk.core.ui.bottomsheet.internal.ModalController

open class ModalBottomSheet : BaseModalDialogFragment() {

    /** The settings the builder collected; read when the dialog is made. */
    private var modalParams = ModalController.Params()

    private val controller by lazy { ModalController(this) }

    private var onCancelListener: ModalDialogInterface.OnCancelListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /** Puts [view] into the sheet; with [withoutPaddings] it spans the full width. */
    fun setCustomView(view: View, withoutPaddings: Boolean = true) {
        modalParams.customView = view
        modalParams.fullWidthView = withoutPaddings
    }

    fun setInterceptStrategy(strategy: ModalBottomSheetBehavior.InterceptTouchEventsStrategy) {
        (dialog as? ModalBottomSheetDialog)?.setInterceptStrategy(strategy)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val params = modalParams
        val themeId = if (params.themeId != -1) params.themeId else theme
        val dialog = ModalBottomSheetDialog(requireContext(), themeId)
        params.apply(controller)
        dialog.setContentView(controller.createViews(dialog.context))
        dialog.setCancelableOnSwipe(params.cancelableOnSwipe)
        dialog.setCancelableByButtonClicks(params.cancelableByButtonClicks)
        params.isCanceledOnTouchOutside?.let { dialog.setCanceledOnTouchOutside(it) }
        dialog.expandedOnAppear = params.expandedOnAppear
        dialog.wrapNonScrollableContent = params.wrapNonScrollableContent
        dialog.hasComposeContent = params.hasComposeContent
        dialog.isWindowFullscreen = params.isWindowFullscreen
        dialog.hideSystemNavBar = params.hideSystemNavBar
        dialog.setWithoutToolbar(params.withoutToolbar)
        dialog.setHandleToolbar(params.handleToolbar)
        dialog.setSeparatorShadowMode(params.separatorShadowMode)
        dialog.setMaxWidth(params.maxWidth)
        if (params.contentTopPadding != -1) dialog.setContentTopPadding(params.contentTopPadding)
        if (params.contentBottomPadding != -1) dialog.setContentBottomPadding(params.contentBottomPadding)
        if (params.backgroundColor != -1) dialog.setBackgroundColor(params.backgroundColor)
        if (params.navigationBarColor != 0) dialog.setNavigationBarColor(params.navigationBarColor)
        if (params.dimAmount >= 0f) dialog.setDimAmount(params.dimAmount)
        params.contentSnapStrategy?.let { dialog.setContentSnapStrategy(it) }
        params.onApplyWindowInsetsListener?.let { dialog.setOnApplyWindowInsetsListener(it) }
        params.endTitle?.let { dialog.setEndTitle(it) }
        params.endTitleClickListener?.let { dialog.setEndTitleClickListener(it) }
        params.endDrawable?.let { dialog.setToolbarEndDrawable(it) }
        params.onEndClickListener?.let { dialog.setToolbarEndClickListener(it) }
        params.onKeyListener?.let { dialog.setOnKeyListener(it) }
        params.onOutsideClickListener?.let { dialog.setOnOutsideClickListener(it) }
        params.onOutsideTouchListener?.let { dialog.setOnOutsideTouchListener(it) }
        onCancelListener = params.onCancelListener
        params.onDismissListener?.let { onDismissListener = it }
        tracker = params.tracker
        dialog.setOnShowListener { controller.onShow(this) }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel()
    }

    /** [handleScroll] false: the content scrolls by itself, so the sheet does not wrap it in its own scroll container. */
    fun setCustomView(customView: View?, handleScroll: Boolean, withoutPaddings: Boolean = true) {
        modalParams.customView = customView
        modalParams.fullWidthView = withoutPaddings
        modalParams.wrapNonScrollableContent = handleScroll
    }

    /** The sheet is at most [width] px wide (on screens wider than that). */
    fun setMaxBottomSheetWidth(width: Int) {
        modalParams.maxWidth = width
    }

    /** Called once the sheet has been dismissed, by any way of closing it. */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    open class Builder @JvmOverloads constructor(
        val context: Context,
        tracker: BaseModalDialogFragment.TrackingEventDelegate? = null
    ) {
        protected val params = ModalController.Params().also { it.tracker = tracker }

        /** The sheet the settings are given to; subclasses return their own kind. */
        open fun getInstance(): ModalBottomSheet = ModalBottomSheet()

        fun setView(view: View) = apply { params.customView = view }

        /** The view; with [fullWidth] it spans the sheet without side paddings. */
        fun setView(view: View, fullWidth: Boolean) = apply {
            params.customView = view
            params.fullWidthView = fullWidth
        }

        fun withFullWidthView() = apply { params.fullWidthView = true }

        fun setHandleToolbar(handle: Boolean) = apply { params.handleToolbar = handle }

        fun setWithoutToolbar(without: Boolean) = apply { params.withoutToolbar = without }

        fun setSeparatorShadowMode(mode: Boolean) = apply { params.separatorShadowMode = mode }

        fun setContentTopPadding(padding: Int) = apply { params.contentTopPadding = padding }

        fun setContentBottomPadding(padding: Int) = apply { params.contentBottomPadding = padding }

        fun setContentContainerTopPadding(padding: Int) = apply { params.contentContainerTopPadding = padding }

        fun setExpandedOnAppear(expanded: Boolean) = apply { params.expandedOnAppear = expanded }

        /** Full-screen sheet; [snapStrategy] decides where it stops. */
        @JvmOverloads
        fun fullScreen(snapStrategy: ContentSnapStrategy? = null) = apply {
            params.isFullScreen = true
            params.contentSnapStrategy = snapStrategy
        }

        fun setOnShowListener(listener: ModalDialogInterface.OnShowListener) = apply { params.onShowListener = listener }

        fun setOnViewCreatedCallback(callback: (View) -> Unit) = apply { params.onViewCreated = callback }

        fun setCustomBackground(drawable: Drawable) = apply { params.customBackground = drawable }

        fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, fullWidthList: Boolean = false) = apply {
            params.listAdapter = adapter
            params.isFullWidthList = fullWidthList
        }

        fun setThemeId(themeId: Int) = apply { params.themeId = themeId }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener) = apply { params.onDismissListener = listener }

        fun setOnCancelListener(listener: ModalDialogInterface.OnCancelListener) = apply { params.onCancelListener = listener }

        fun setOnCancelListener(action: () -> Unit) = setOnCancelListener(
            object : ModalDialogInterface.OnCancelListener {
                override fun onCancel() = action()
            }
        )

        fun setIcon(drawable: Drawable?) = apply { params.icon = drawable }

        fun setIcon(iconRes: Int) = setIcon(AppCompatResources.getDrawable(context, iconRes))

        /** The icon tinted with the colour of theme attribute [tintAttr]. */
        fun setIcon(iconRes: Int, tintAttr: Int) = apply {
            val icon = AppCompatResources.getDrawable(context, iconRes)?.mutate()
            val attrs = context.obtainStyledAttributes(intArrayOf(tintAttr))
            val color = attrs.getColor(0, 0)
            attrs.recycle()
            icon?.setTint(color)
            params.icon = icon
        }

        fun setTitle(title: CharSequence?) = apply { params.title = title }

        fun setTitle(titleRes: Int) = setTitle(context.getString(titleRes))

        fun setSubtitle(subtitle: CharSequence?) = apply { params.subtitle = subtitle }

        fun setSubtitle(subtitleRes: Int) = setSubtitle(context.getString(subtitleRes))

        fun setMessage(message: CharSequence?) = apply { params.message = message }

        fun setMessage(messageRes: Int) = setMessage(context.getString(messageRes))

        fun setPositiveButton(text: CharSequence, action: () -> Unit) = apply {
            params.positiveButtonText = text
            params.positiveButtonListener = clickListener(action)
        }

        fun setPositiveButton(textRes: Int, action: () -> Unit) = setPositiveButton(context.getString(textRes), action)

        fun setNegativeButton(text: CharSequence, action: () -> Unit) = apply {
            params.negativeButtonText = text
            params.negativeButtonListener = clickListener(action)
        }

        fun setNegativeButton(textRes: Int, action: () -> Unit) = setNegativeButton(context.getString(textRes), action)

        fun setPositiveButton(textRes: Int, listener: ModalDialogInterface.OnClickListener) =
            setPositiveButton(textRes, action = { listener.onClick(DialogInterface.BUTTON_POSITIVE) })

        fun setNegativeButton(textRes: Int, listener: ModalDialogInterface.OnClickListener) =
            setNegativeButton(textRes, action = { listener.onClick(DialogInterface.BUTTON_NEGATIVE) })

        fun verticalButtons() = apply { params.isVerticalButtons = true }

        fun setEndDrawable(drawable: Drawable?) = apply { params.endDrawable = drawable }

        fun setOnEndClickListener(listener: (View) -> Unit) = apply { params.onEndClickListener = listener }

        fun setCancelableOnSwipe(cancelable: Boolean) = apply { params.cancelableOnSwipe = cancelable }

        fun setBackgroundColor(color: Int) = apply { params.backgroundColor = color }

        fun setBackgroundFullScreenColor(color: Int) = apply { params.backgroundFullScreenColor = color }

        fun setNavigationBarColor(color: Int) = apply { params.navigationBarColor = color }

        fun setOnApplyWindowInsetsListener(listener: OnApplyWindowInsetsListener) =
            apply { params.onApplyWindowInsetsListener = listener }

        fun setRecyclerScrollListener(listener: (RecyclerViewState) -> Unit) = apply { params.recyclerScrollListener = listener }

        /** The sheet with the collected settings, not shown yet. */
        fun build(): ModalBottomSheet = getInstance().also { it.modalParams = params }

        /** Shows the sheet in the activity of [context] under [tag]; nothing is shown without one. */
        @JvmOverloads
        fun show(tag: String? = null): ModalBottomSheet {
            val sheet = build()
            context.findActivity()?.let { sheet.show(it.supportFragmentManager, tag) }
            return sheet
        }

        private fun clickListener(action: () -> Unit) = object : ModalDialogInterface.OnClickListener {
            override fun onClick(which: Int) = action()
        }

        private tailrec fun Context.findActivity(): FragmentActivity? = when (this) {
            is FragmentActivity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }

    companion object {
        /** No width limit unless a caller sets one. */
        const val MAX_WIDTH: Int = -1
    }
}
