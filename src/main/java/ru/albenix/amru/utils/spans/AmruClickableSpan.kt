package ru.albenix.amru.utils.spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import ru.albenix.amru.R

/**
 * A link span in the module's link colour, without underline. Subclasses handle the click.
 */
abstract class AmruClickableSpan(private val context: Context) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.blue)
        ds.isUnderlineText = false
    }
}
