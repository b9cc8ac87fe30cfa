/*
 * Shows a bottom sheet that opens fully expanded, with a title, description, link, button and
 * close icon whose texts are set through the setters after construction. Each tap first calls its
 * optional callback, then closes the sheet. A link tap closes the sheet only when
 * isLinkClickClosable was true.
 */
package com.selmetec.youla.messenger.ui.chat

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.selmetec.youla.base.utils.ktx.setTintColor
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.DefaultBottomSheetDialog
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.messenger.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * isLinkClickClosable is captured by the link listener, so it stays fixed for the dialog's whole
 * lifetime.
 */
class AntiFraudBottomSheetDialog(
    context: Context,
    isLinkClickClosable: Boolean
) : DefaultBottomSheetDialog(context) {

    private val okButton: ButtonComponent
    private val closeIcon: ImageView
    private val titleView: TextComponent
    private val descriptionView: TextComponent
    private val linkView: TextComponent

    /**
     * The click handlers read these callbacks at tap time, so they may be set or replaced after
     * construction, and a null one is simply skipped.
     */
    var onButtonClickListener: (() -> Unit)? = null
    var onCloseClickListener: (() -> Unit)? = null
    var onLinkClickListener: (() -> Unit)? = null

    init {
        val content = View.inflate(context, R.layout.bottom_sheet_anti_fraud, null)
        setContentView(content)
        // Set right after the content is attached so the sheet opens at full height rather than
        // peeking.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        okButton = content.findViewById(R.id.ok_bc)
        closeIcon = content.findViewById(R.id.close_iv)
        descriptionView = content.findViewById(R.id.description_tc)
        linkView = content.findViewById(R.id.link_tc)
        titleView = content.findViewById(R.id.title_tc)

        linkView.setOnClickListener {
            onLinkClickListener?.invoke()
            if (isLinkClickClosable) {
                dismiss()
            }
        }
        okButton.setOnClickListener {
            // The callback runs before dismiss, so it is invoked while the dialog is still
            // showing.
            onButtonClickListener?.invoke()
            dismiss()
        }
        closeIcon.setOnClickListener {
            onCloseClickListener?.invoke()
            dismiss()
        }
    }

    fun setTitle(text: String?) {
        titleView.text = text
    }

    fun setDescription(text: String?) {
        descriptionView.text = text
    }

    fun setLink(text: String?) {
        linkView.text = text
    }

    fun setButton(text: String?) {
        okButton.updateText(text)
    }

    fun setCloseIconVisibility(isVisible: Boolean) {
        closeIcon.isVisible = isVisible
        // The tint is applied on every call, whether the icon is being shown or hidden.
        closeIcon.setTintColor(com.selmetec.youla.base.design_resources.R.color.icon_accent)
    }

}
