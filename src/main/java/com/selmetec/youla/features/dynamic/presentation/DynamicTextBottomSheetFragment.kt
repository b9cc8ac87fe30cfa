/*
 * A bottom sheet that shows one text with clickable links and an OK button that closes it. The
 * text goes in through the fragment arguments, set by createTextBottomSheetFragment. Link taps
 * open through a lazily created BrowserHelper.
 */
package com.selmetec.youla.features.dynamic.presentation

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.setUrlTextWithoutUnderline
import com.selmetec.youla.design.component.ParallaxBottomSheetDialogFragment
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.utils.BrowserHelper

/**
 * Keeps the text in the arguments Bundle, so it survives when the fragment is recreated. The key
 * must match the one the text getter reads.
 */
fun createTextBottomSheetFragment(text: String): DynamicTextBottomSheetFragment {
    return DynamicTextBottomSheetFragment().apply {
        arguments = Bundle().apply {
            putString("y_extra_key_texts", text)
        }
    }
}

class DynamicTextBottomSheetFragment : ParallaxBottomSheetDialogFragment(R.layout.dialog_detail_text, "") {

    private var textComponent: TextComponent? = null
    /**
     * Lazy, so requireContext() runs only on the first link tap, when the fragment is attached.
     */
    private val browserHelperLazy = lazyNone { BrowserHelper(requireContext()) }
    private val browserHelper: BrowserHelper
        get() = browserHelperLazy.value
    /**
     * Gives an empty string when there are no arguments or the key is absent.
     */
    val text: String
        get() = arguments?.getString("y_extra_key_texts", "") ?: ""

    override fun onDialogCreated(view: View, dialog: Dialog) {
        textComponent = view.findViewById(R.id.detail_tv)
        // LinkMovementMethod is needed so that taps on link spans reach their handlers. Without it
        // the links show but do nothing.
        textComponent?.movementMethod = LinkMovementMethod.getInstance()
        textComponent?.setUrlTextWithoutUnderline(text) {
            browserHelper.loadUrl(it)
        }

        // applyBtn comes from the parent dialog class and may be null, so it is used through safe
        // calls.
        applyBtn?.setText(R.string.ok)
        applyBtn?.setOnClickListener {
            this.dismiss()
        }
    }
}
