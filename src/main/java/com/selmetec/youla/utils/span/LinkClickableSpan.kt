/*
 * A clickable text span that passes its stored URL to a caller-supplied callback when tapped, and
 * draws the link without underline unless asked otherwise.
 */
package com.selmetec.youla.utils.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan constructor(
    private val url: String,
    private val action: (String) -> Unit,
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
