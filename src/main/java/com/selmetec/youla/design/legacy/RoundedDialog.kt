/*
 * Builds and shows a rounded, title-less Android dialog from the settings held in one DialogData
 * object. The nested Builder fills that object through chained setters, and create() passes it to
 * the RoundedDialog constructor. The constructor's init block inflates the base layout and fills
 * in the title and message. It then inserts any header and footer views, inflates the button row
 * from a ViewStub and wires each visible button to a companion handler. Button views can only be
 * looked up after the stub is inflated, so the order of steps in init matters.
 */
package com.selmetec.youla.design.legacy

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.getDisplayWidth
import com.selmetec.youla.base.utils.ktx.setMarginTop

/**
 * Every part of the dialog is configured once, in init, from the DialogData passed in; afterwards
 * only setPositiveBtnText changes the content.
 */
@Suppress("unused", "UNUSED_PARAMETER")
@Deprecated(message = "Use PopupComponent")
class RoundedDialog(
        context: Context,
        data: DialogData
) : Dialog(context, R.style.YAlertDialog) {

    companion object {
        private const val fontFamily = "sans-serif-medium"

        /**
         * Runs the caller's negative listener first, then dismisses only if
         * negativeButtonHasDismiss is set; with a null listener and the default flag, a tap just
         * closes the dialog.
         */
        fun handleNegativeClick(data: DialogData, dialog: RoundedDialog, view: View) {
            data.negativeButtonListener?.onClick(view)
            if (data.negativeButtonHasDismiss) {
                dialog.dismiss()
            }
        }

        /**
         * Same listener-then-dismiss order for the positive button; passing hasDismiss = false
         * keeps the dialog open so the listener decides when to close it.
         */
        fun handlePositiveClick(data: DialogData, dialog: RoundedDialog, view: View) {
            data.positiveButtonListener?.onClick(view)
            if (data.positiveButtonHasDismiss) {
                dialog.dismiss()
            }
        }

        /**
         * Neutral counterpart of the two handlers above, driven by neutralButtonHasDismiss.
         */
        fun handleNeutralClick(data: DialogData, dialog: RoundedDialog, view: View) {
            data.neutralButtonListener?.onClick(view)
            if (data.neutralButtonHasDismiss) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Mutable settings holder; a null text field means the matching view is hidden, and the three
     * *HasDismiss flags default to true.
     */
    class DialogData(
            var title: CharSequence? = null,
            var message: CharSequence? = null,
            var icon: Int? = null,
            var positiveButtonText: CharSequence? = null,
            var positiveMediumTypeface: Boolean = false,
            var positiveButtonListener: View.OnClickListener? = null,
            var positiveButtonHasDismiss: Boolean = true,
            var negativeButtonText: CharSequence? = null,
            var negativeMediumTypeface: Boolean = false,
            var negativeButtonListener: View.OnClickListener? = null,
            var negativeButtonHasDismiss: Boolean = true,
            var neutralButtonText: CharSequence? = null,
            var neutralButtonListener: View.OnClickListener? = null,
            var neutralButtonHasDismiss: Boolean = true,
            var headerView: View? = null,
            var footerView: View? = null,
            var customButtons: Int? = null,
            var gravity: Int? = null,
            var buttonsOrientation: Int = LinearLayout.VERTICAL,
            var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
            var dismissListener: DialogInterface.OnDismissListener? = null
    )

    class Builder(private val context: Context) {

        /**
         * One DialogData per Builder, handed by reference to every dialog that create() makes, so
         * calling create() twice shares the same settings object.
         */
        private val data = DialogData()

        fun width(width: Int): Builder {
            data.width = width
            return this
        }

        fun setTitle(@StringRes title: Int): Builder {
            data.title = context.getString(title)
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            data.title = title
            return this
        }

        fun setMessage(@StringRes message: Int): Builder {
            data.message = context.getString(message)
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            data.message = message
            return this
        }

        fun setPositiveButton(
                @StringRes message: Int,
                onClickListener: View.OnClickListener?,
                hasDismiss: Boolean = true
        ): Builder {
            // The string resource is resolved right away with the Builder's context, so the stored
            // text is fixed at this point.
            return setPositiveButton(context.getString(message), onClickListener, hasDismiss)
        }

        fun setPositiveButton(
                message: CharSequence,
                onClickListener: View.OnClickListener?,
                hasDismiss: Boolean = true
        ): Builder {
            data.positiveButtonText = message
            data.positiveButtonListener = onClickListener
            data.positiveButtonHasDismiss = hasDismiss
            return this
        }

        /**
         * Only the positive and negative buttons have a medium-typeface switch; the neutral button
         * keeps the layout's font.
         */
        fun setPositiveMediumTypeface(): Builder {
            data.positiveMediumTypeface = true
            return this
        }

        fun setNegativeButton(
                @StringRes message: Int,
                onClickListener: View.OnClickListener?,
                hasDismiss: Boolean = true
        ): Builder {
            return setNegativeButton(context.getString(message), onClickListener, hasDismiss)
        }

        fun setNegativeButton(
                message: CharSequence,
                onClickListener: View.OnClickListener?,
                hasDismiss: Boolean = true
        ): Builder {
            data.negativeButtonText = message
            data.negativeButtonListener = onClickListener
            data.negativeButtonHasDismiss = hasDismiss
            return this
        }

        fun setNegativeMediumTypeface(): Builder {
            data.negativeMediumTypeface = true
            return this
        }

        fun setNeutralButton(
                @StringRes message: Int,
                onClickListener: View.OnClickListener?,
                hasDismiss: Boolean = true
        ): Builder {
            return setNeutralButton(context.getString(message), onClickListener, hasDismiss)
        }

        fun setNeutralButton(
                message: CharSequence,
                onClickListener: View.OnClickListener?,
                hasDismiss: Boolean = true
        ): Builder {
            data.neutralButtonText = message
            data.neutralButtonListener = onClickListener
            data.neutralButtonHasDismiss = hasDismiss
            return this
        }

        fun setHeaderView(view: View): Builder {
            data.headerView = view
            return this
        }

        fun setFooterView(view: View): Builder {
            data.footerView = view
            return this
        }

        /**
         * A custom button layout replaces the vertical or horizontal default chosen from
         * buttonsOrientation.
         */
        fun setCustomButtons(@LayoutRes layoutRes: Int): Builder {
            data.customButtons = layoutRes
            return this
        }

        fun gravity(gravity: Int): Builder {
            data.gravity = gravity
            return this
        }

        fun setButtonsOrientation(orientation: Int): Builder {
            data.buttonsOrientation = orientation
            return this
        }

        fun setDismissListener(listener: DialogInterface.OnDismissListener): Builder {
            data.dismissListener = listener
            return this
        }

        fun create(): RoundedDialog {
            return RoundedDialog(context, data)
        }

        /**
         * Creates and shows in one call and returns the shown dialog so the caller can still
         * dismiss it.
         */
        fun show(): RoundedDialog {
            return create().also {
                it.show()
            }
        }

    }

    /**
     * Assigned once in init; the three button fields can only be set after buttonsStub.inflate()
     * has run.
     */
    private val titleView : TextView
    private val messageView : TextView
    private val buttonsStub : ViewStub
    private val rootLayout : LinearLayout

    private val positiveButton : TextView
    private val negativeButton : TextView
    private val neutralButton : TextView

    init {
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rounded_dialog)
        // A transparent window background means only the layout's own background is drawn.
        window?.setBackgroundDrawableResource(com.selmetec.youla.base.design_resources.R.color.transparent)

        // The window width comes from computeDialogWidth, and its height wraps the content.
        window?.setLayout(computeDialogWidth(), LinearLayout.LayoutParams.WRAP_CONTENT)

        titleView = findViewById(R.id.title_tv)
        messageView = findViewById(R.id.message_tv)
        buttonsStub = findViewById(R.id.buttons_stub)
        rootLayout = findViewById(R.id.root_ll)

        titleView.visibility = if (data.title != null) View.VISIBLE else View.GONE
        titleView.text = data.title

        // When there is no title, the message gets a top margin so it does not sit against the
        // dialog's top edge.
        if (titleView.visibility == View.GONE) {
            messageView.setMarginTop(R.dimen.dialog_default_margin)
        }

        messageView.visibility = if (data.message != null) View.VISIBLE else View.GONE
        messageView.text = data.message

        val hasHeader = data.headerView != null
        // The header takes the content_layout id and is placed first in rootLayout; it is detached
        // from any current parent first, because addView throws when a view already has a parent.
        data.headerView?.apply {
            id = R.id.content_layout
            (parent as? ViewGroup)?.removeView(this)
            rootLayout.addView(data.headerView, 0)
        }

        data.footerView?.apply {
            (parent as? ViewGroup)?.removeView(this)
            // The footer's insert index moves up by one when a header occupies index 0, so the
            // footer keeps the same place relative to the layout's own children.
            rootLayout.addView(data.footerView, if (hasHeader) 3 else 2)
        }

        val buttonsLayoutRes = if (data.buttonsOrientation == LinearLayout.VERTICAL) {
            R.layout.rounded_dialog_vertical_buttons
        } else {
            R.layout.rounded_dialog_horizontal_buttons
        }

        // customButtons, when set, wins over the orientation-based choice.
        buttonsStub.layoutResource = data.customButtons ?: buttonsLayoutRes

        buttonsStub.inflate()

        // A custom button layout must contain all three button ids, since each one is assigned to
        // a non-null TextView field.
        positiveButton = findViewById(R.id.positive_button)
        negativeButton = findViewById(R.id.negative_button)
        neutralButton = findViewById(R.id.neutral_button)

        // A listener is attached only when there is text, so a hidden button never gets a handler.
        positiveButton.visibility = if (data.positiveButtonText != null) View.VISIBLE else View.GONE
        data.positiveButtonText?.let { text ->
            positiveButton.text = text
            positiveButton.setOnClickListener { v ->
                handlePositiveClick(data, this, v)
            }
        }
        // The typeface is applied even when the positive button is hidden.
        if (data.positiveMediumTypeface) {
            positiveButton.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
        }

        if (data.negativeMediumTypeface) {
            negativeButton.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
        }
        negativeButton.visibility = if (data.negativeButtonText != null) View.VISIBLE else View.GONE
        data.negativeButtonText?.let { text ->
            negativeButton.text = text
            negativeButton.setOnClickListener { v ->
                handleNegativeClick(data, this, v)
            }
        }

        neutralButton.visibility = if (data.neutralButtonText != null) View.VISIBLE else View.GONE
        data.neutralButtonText?.let { text ->
            neutralButton.text = text
            neutralButton.setOnClickListener { v ->
                handleNeutralClick(data, this, v)
            }
        }

        // Gravity applies only to the title and message text, not to the buttons.
        data.gravity?.let {
            titleView.gravity = it
            messageView.gravity = it
        }

        // With an explicit width, the card container wraps its content and is centered, and
        // rootLayout takes the requested width inside the wider window. With MATCH_PARENT, the
        // layout's own sizing is left unchanged.
        if (data.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            (window?.decorView?.findViewById<View>(R.id.root_cv)?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER_HORIZONTAL
            }
            rootLayout.layoutParams?.width = data.width
        }

        // A null dismissListener clears any dismiss listener.
        setOnDismissListener(data.dismissListener)
        window?.setDimAmount(0.361F)
    }

    @SuppressLint("ResourceType")
    private fun computeDialogWidth(): Int = context.resources.let {
        val maxWidth = it.getDimensionPixelOffset(R.dimen.rounded_dialog_max_width)
        // With base 1, the fraction resource yields a multiplier of the display width. For
        // example, a multiplier of 0.6 on a 1080 px display gives 648 px, and if
        // rounded_dialog_max_width resolves to 560 px, 560 is returned.
        val minWidthPercentage = it.getFraction(R.fraction.dialog_min_width_minor, 1, 100)
        val minWidth = (context.getDisplayWidth() * minWidthPercentage).toInt()
        if (minWidth > maxWidth) maxWidth else minWidth
    }

    /**
     * Only the text changes here; visibility and click handling stay as set in init, so a button
     * created without text stays hidden.
     */
    fun setPositiveBtnText(text: String?) {
        positiveButton.text = text
    }
}
