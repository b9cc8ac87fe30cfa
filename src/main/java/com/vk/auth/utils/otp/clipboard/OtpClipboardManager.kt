/*
 * Reads the first item of the system clipboard as text with all whitespace removed. It also
 * remembers a value the caller recorded, so the same content is not handled twice. Callers read
 * currentClipboard, check it with isClipboardCouldBeProcessed, and call setLastCopiedClipboard
 * once they have used it. The remembered value lives only in this instance's memory.
 */
package com.vk.auth.utils.otp.clipboard

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context

class OtpClipboardManager(private val appContext: Context) {

    private var lastCopiedClipboard: String? = null

    /**
     * The clipboard service is queried again on every access. Any exception thrown while reading
     * gives null.
     */
    val currentClipboard: String?
        get() = try {
            val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.let {
                when {
                    !it.hasPrimaryClip() -> null
                    else -> it.primaryClip
                        ?.takeIf { clipData ->
                            clipData.itemCount != 0 && (
                                    clipData.description?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true
                                            || clipData.description?.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) == true
                                    )
                        }
                        ?.getItemAt(0)
                        ?.text
                        ?.toString()
                        ?.replace("\\s".toRegex(), "")
                }
            }
        } catch (e: Exception) {
            null
        }

    /**
     * False for null, blank, or a value equal to the one last recorded.
     */
    fun isClipboardCouldBeProcessed(currentClipboard: String?) =
        currentClipboard != null && currentClipboard != lastCopiedClipboard && currentClipboard.isNotBlank()

    fun setLastCopiedClipboard(clipboard: String) {
        lastCopiedClipboard = clipboard
    }
}
