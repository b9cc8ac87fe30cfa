/*
 * Makes text clickable and passes its url to the given action on tap. The underline follows
 * isUnderlineText, off by default, instead of the ClickableSpan default.
 */
package com.selmetec.youla.base.utils.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan @JvmOverloads constructor(
    val url: String,
    val action: (url: String) -> Unit,
    private val isUnderlineText: Boolean = false
) : ClickableSpan() {

    override fun onClick(widget: View) {
        action(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = isUnderlineText
    }
}
