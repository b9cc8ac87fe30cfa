/*
 * Builds a custom Android dialog entirely in its constructor: the Builder fills one mutable
 * DialogData, and create() hands it to RoundedDialog, whose init block sizes the window, fills the
 * title and message, inserts optional header and footer views, inflates a button layout through a
 * ViewStub and wires the buttons. A button whose text is null stays hidden and gets no listener.
 * Click handlers read their listener and dismiss flag from DialogData at click time, so changing
 * those fields later, for example by reusing the Builder, alters an already created dialog. All
 * other fields are read once, during init.
 */
package com.selmetec.youla.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ktx.getDisplayWidth
import com.selmetec.youla.base.utils.ktx.setMarginTop

class RoundedDialog(context: Context,
                    data: DialogData
): Dialog(context, R.style.YAlertDialog) {

    private val textViewTitle: TextView
    private val textViewMessage: TextView
    private val viewStubButtons: ViewStub
    private val rootLayout: LinearLayout

    private val MEDIUM_TYPEFACE: String = "sans-serif-medium"
    private val buttonPositive: TextView
    private val buttonNegative: TextView
    private val buttonNeutral: TextView

    init {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rounded_dialog)
        // Clears the default window background so that only the inflated layout draws the dialog's
        // shape.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The width comes from getDialogWidth and the height wraps the content; for a non-default
        // data.width, the block near the end of init narrows the content further inside this
        // window.
        window?.setLayout(getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        textViewTitle = findViewById(R.id.title_tv)
        textViewMessage = findViewById(R.id.message_tv)
        viewStubButtons = findViewById(R.id.buttons_stub)
        rootLayout = findViewById(R.id.root_ll)

        textViewTitle.visibility = if (data.title != null) View.VISIBLE else View.GONE
        textViewTitle.text = data.title
        // Without a title, the message is the first text, so it is given the dialog_default_margin
        // top margin.
        if (textViewTitle.visibility == View.GONE) {
            textViewMessage.setMarginTop(R.dimen.dialog_default_margin)
        }
        textViewMessage.visibility = if (data.message != null) View.VISIBLE else View.GONE
        textViewMessage.text = data.message

        val hasHeader = data.headerView != null
        data.headerView?.let {
            // The header is renamed to content_layout and detached from any current parent,
            // because addView throws if the view already has one; index 0 puts it above everything
            // else in root_ll.
            it.id = R.id.content_layout
            (it.parent as? ViewGroup)?.removeView(it)
            rootLayout.addView(it, 0)
        }
        data.footerView?.let {
            // The footer goes after the first two children of root_ll, at index 2; a header
            // inserted at index 0 shifts those children down by one, which makes the index 3. The
            // Builder has no footer setter, so footerView is set only by constructing DialogData
            // directly.
            rootLayout.addView(it, if (hasHeader) 3 else 2)
        }

        // A customButtons layout, when set, replaces the orientation-based choice; whichever
        // layout is used must contain TextViews with the ids positive_button, negative_button and
        // neutral_button.
        val layoutID = if(data.buttonsOrientation == LinearLayout.VERTICAL)
            R.layout.rounded_dialog_vertical_buttons
        else R.layout.rounded_dialog_horizontal_buttons
        viewStubButtons.layoutResource = data.customButtons ?: layoutID
        viewStubButtons.inflate()

        // These lookups work only after inflate(), because the buttons exist only in the stub's
        // layout.
        buttonPositive = findViewById(R.id.positive_button)
        buttonNegative = findViewById(R.id.negative_button)
        buttonNeutral = findViewById(R.id.neutral_button)

        buttonPositive.visibility = if (data.positiveButtonText != null) View.VISIBLE else View.GONE
        data.positiveButtonText?.let {
            buttonPositive.text = it
            buttonPositive.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    data.positiveButtonListener?.onClick(v)
                    // The caller's listener always runs first, and the dialog dismisses only
                    // afterwards, and only if the flag is set.
                    if(data.positiveButtonHasDismiss){
                        dismiss()
                    }
                }
            })
        }
        // The typeface is applied even when the button is hidden.
        if(data.positiveMediumTypeface) {
            buttonPositive.typeface = Typeface.create(MEDIUM_TYPEFACE, Typeface.NORMAL)
        }

        if(data.negativeMediumTypeface) {
            buttonNegative.typeface = Typeface.create(MEDIUM_TYPEFACE, Typeface.NORMAL)
        }
        buttonNegative.visibility = if (data.negativeButtonText != null) View.VISIBLE else View.GONE
        data.negativeButtonText?.let {
            buttonNegative.text = it
            buttonNegative.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    data.negativeButtonListener?.onClick(v)
                    if(data.negativeButtonHasDismiss){
                        dismiss()
                    }
                }
            })
        }

        buttonNeutral.visibility = if (data.neutralButtonText != null) View.VISIBLE else View.GONE
        data.neutralButtonText?.let {
            buttonNeutral.text = it
            buttonNeutral.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    data.neutralButtonListener?.onClick(v)
                    if(data.neutralButtonHasDismiss){
                        dismiss()
                    }
                }
            })
        }
        // Gravity affects only the title and message text, not the buttons or the header and
        // footer views.
        data.gravity?.let {
            textViewTitle.gravity = it
            textViewMessage.gravity = it
        }
        // With the default MATCH_PARENT nothing changes. Any other value makes root_cv wrap its
        // content and centre it horizontally, while root_ll takes data.width as its width in
        // pixels; for example, width(600) gives 600 px of content centred in the window.
        if (data.width != WindowManager.LayoutParams.MATCH_PARENT) {

            val root = window?.decorView?.findViewById<View>(R.id.root_cv)

            val layout = root?.layoutParams
            // root_cv is adjusted only when its parent uses FrameLayout params; otherwise only the
            // root_ll width changes.
            if (layout is FrameLayout.LayoutParams) {
                layout.width = FrameLayout.LayoutParams.WRAP_CONTENT
                layout.gravity = Gravity.CENTER_HORIZONTAL
            }

            val rootLayoutContent = rootLayout.layoutParams
            rootLayoutContent?.width = data.width
        }
        window?.setDimAmount(0.361f)
    }

    /**
     * Changes only the text; if no positive text was set, the button stays hidden and has no click
     * listener.
     */
    fun setPositiveBtnText(text: String) {
        buttonPositive.text = text
    }

    @SuppressLint("ResourceType")
    private fun getDialogWidth(): Int {
        val maxDialogWidth = context.resources.getDimensionPixelOffset(R.dimen.rounded_dialog_max_width)
        val minorSideFraction = context.resources.getFraction(R.fraction.dialog_min_width_minor, 1, 100)
        // The width is the display width times the fraction, capped at rounded_dialog_max_width.
        // For example, a 1080 px display with a 0.8 fraction gives 864, and a 600 px cap lowers
        // that to 600. getFraction scales plain percentages by 1 and %p values by 100.
        val dialogWidth = (context.getDisplayWidth() * minorSideFraction).toInt()

        return if (dialogWidth <= maxDialogWidth) {
            dialogWidth
        } else {
            maxDialogWidth
        }
    }

    /**
     * Every button dismisses by default, buttons stack vertically, and the width is MATCH_PARENT
     * unless changed.
     */
    class DialogData(

            var title: CharSequence? = null,
            var message: CharSequence? = null,
            icon: Int? = null,

            var positiveButtonText: CharSequence? = null,
            var positiveMediumTypeface: Boolean = false,


            var positiveButtonListener: View.OnClickListener? = null,
            var positiveButtonHasDismiss: Boolean  = true,

            var negativeButtonText: CharSequence? = null,
            var negativeMediumTypeface: Boolean = false,

            var negativeButtonListener: View.OnClickListener? = null,
            var negativeButtonHasDismiss: Boolean  = true,

            var neutralButtonText: CharSequence? = null,
            var neutralButtonListener: View.OnClickListener? = null,
            var neutralButtonHasDismiss: Boolean  = true,

            var headerView: View? = null,
            val footerView: View? = null,
            var customButtons: Int? = null,
            var gravity: Int? = null,
            var buttonsOrientation: Int = LinearLayout.VERTICAL,
            var width: Int = WindowManager.LayoutParams.MATCH_PARENT
    )

    class Builder(private val context: Context){
        /**
         * Each create() call receives this same instance, so dialogs built from one Builder share
         * their data.
         */
        private val dialogData = DialogData()

        fun setTitle(title: Int) = apply { dialogData.title = context.getString(title) }
        fun setButtonsOrientation(orientation: Int) = apply { dialogData.buttonsOrientation = orientation }
        fun setTitle(title: CharSequence) = apply { dialogData.title = title }
        fun setMessage(message: Int) = apply {dialogData.message = context.getString(message)}
        fun setMessage(message: CharSequence) = apply {dialogData.message = message}
        fun setPositiveButton(message: Int, onClickListener: View.OnClickListener?, hasDismiss: Boolean = true) = apply {
            setPositiveButton(context.getString(message), onClickListener, hasDismiss)
        }
        fun setPositiveButton(message: CharSequence, onClickListener: View.OnClickListener?, hasDismiss: Boolean = true) = apply {
            dialogData.positiveButtonText = message
            dialogData.positiveButtonListener  = onClickListener
            dialogData.positiveButtonHasDismiss  = hasDismiss
        }
        fun setPositiveMediumTypeface() = apply {dialogData.positiveMediumTypeface = true}
        fun setNegativeMediumTypeface() = apply {dialogData.negativeMediumTypeface = true}
        fun setNegativeButton(message: Int, onClickListener: View.OnClickListener?, hasDismiss: Boolean = true) = apply {
            setNegativeButton(context.getString(message), onClickListener, hasDismiss)
        }
        fun setNegativeButton(message: CharSequence, onClickListener: View.OnClickListener?, hasDismiss: Boolean = true) = apply {
            dialogData.negativeButtonText = message
            dialogData.negativeButtonListener  = onClickListener
            dialogData.negativeButtonHasDismiss  = hasDismiss
        }
        /**
         * Unlike the other buttons, the neutral button has no string-resource overload and no
         * default for hasDismiss.
         */
        fun setNeutralButton(message: CharSequence, onClickListener: View.OnClickListener?, hasDismiss: Boolean) = apply {
            dialogData.neutralButtonText = message
            dialogData.neutralButtonListener  = onClickListener
            dialogData.neutralButtonHasDismiss  = hasDismiss
        }
        fun setHeaderView(view: View) = apply {dialogData.headerView = view}
        fun setCustomButtons(customButtons: Int) = apply {dialogData.customButtons = customButtons}
        fun gravity(gravity: Int) = apply {dialogData.gravity = gravity}
        fun width(width: Int) = apply { dialogData.width = width}
        fun create() = RoundedDialog(context, dialogData)
        /**
         * Builds a fresh dialog, shows it and returns it.
         */
        fun show() = create().apply { show() }
    }
}
