package com.selmetec.youla.base.utils.span

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span that opens its url like URLSpan but draws the link without an underline.
 */
class UrlsNoUnderlineSpan(url: String?) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
