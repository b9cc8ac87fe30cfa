/*
 * Shows HTML text from the fragment arguments in a bottom sheet with tappable links and one button
 * that dismisses the sheet.
 */
package com.selmetec.youla.activities.product

import android.app.Dialog
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button

import com.selmetec.youla.R
import com.selmetec.youla.bottom_sheets.ParallaxBottomSheetDialogFragment
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.utils.span.SpannableBuilder

class TextBottomSheetFragment : ParallaxBottomSheetDialogFragment("") {

    private var textView: TextComponent? = null

    override fun getLayoutRes(): Int =  R.layout.dialog_detail_text

    override fun onDialogCreated(v: View, dialog: Dialog) {

        textView = v.findViewById(R.id.text)
        // Without a link movement method, links in the HTML would be drawn but would not respond
        // to taps.
        textView?.movementMethod = LinkMovementMethod.getInstance()

        // The text getter is read here, so the sheet shows whatever the arguments hold when the
        // dialog is created.
        textView?.text = SpannableBuilder(Html.fromHtml(text)).build()

        val btn:Button = v.findViewById(R.id.btn_ok)
        btn.setText(R.string.understand)
        btn.setOnClickListener { dismiss() }
    }

    /**
     * Left empty; the sheet only displays text.
     */
    override fun showKeyboard() {}

    /**
     * Empty when arguments or the TEXTS key are absent, so Html.fromHtml never receives null.
     */
    val text: String
        get() = arguments?.getString(YIntent.ExtraKeys.TEXTS, "").orEmpty()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
