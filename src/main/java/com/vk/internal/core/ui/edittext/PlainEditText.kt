/*
 * Intercepts the paste action so that clipboard content arrives without styling. On Marshmallow
 * and newer, the paste id is swapped for the platform's plain-text paste. On older versions, the
 * clipboard is first rewritten with an unstyled copy, and then the ordinary paste runs with the
 * unchanged id.
 */
package com.vk.internal.core.ui.edittext

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import com.vk.core.util.OsUtil

/**
 * The subclass of EditText that pastes clipboard content as plain text, without any styling.
 */
open class PlainEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        return super.onTextContextMenuItem(if (id == android.R.id.paste) {
            if (OsUtil.isAtLeastMarshmallow())
                android.R.id.pasteAsPlainText
            else {
                val clipboard: ClipboardManager = context.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager

                // Reading the clipboard can throw; runCatching turns any failure into null, which
                // skips the rewrite and lets the normal paste go ahead.
                val clipData: ClipData? = runCatching {
                    clipboard.primaryClip
                }.getOrNull()

                val clipDescription: ClipDescription? = runCatching {
                    clipboard.primaryClipDescription
                }.getOrNull()

                clipData?.let {
                    if (clipDescription != null) {
                        for (i in 0 until it.itemCount) {
                            it.getItemAt(i).coerceToText(context)?.let {
                                // Spanned text carries style spans, and toString drops them; other
                                // CharSequences are used as they are.
                                val unstyledText = if (it is Spanned) {
                                    it.toString()
                                } else it

                                // Each iteration replaces the whole primary clip, so the clip left
                                // for the paste holds the text of the last item that coerced to
                                // non-null text.
                                clipboard.setPrimaryClip(
                                    ClipData.newPlainText(
                                        clipDescription.label,
                                        unstyledText
                                    )
                                )
                            }
                        }
                    }
                }
                // The original paste id is kept, so the regular paste now reads the rewritten,
                // unstyled clip.
                id
            }
        } else {
            id
        })
    }
}
